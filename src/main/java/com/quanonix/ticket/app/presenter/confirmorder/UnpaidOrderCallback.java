/*
 * First step of the seat screen: decides between showing the account's unpaid order and loading
 * the seats. Only the first order of the result is kept, as the presenter's unpaidOrder, which
 * gotoUnpaidOrder and cancelUnpaidOrder then use. With no unpaid order the seat map request starts
 * at once.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.app.presenter.vModel.OrderVo;
import com.quanonix.ticket.biz.model.OrderListMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

/** The account's unpaid order for SeatPresenter, shown first; without one the seats load. */
class UnpaidOrderCallback extends ShawshankCallback<OrderListMo> {
    final SeatPresenter presenter;

    UnpaidOrderCallback(SeatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        // Tells the view the unpaid-order check is running.
        if (presenter.isViewAttached()) {
            presenter.getView().isCheckSeat();
        }
    }

    @Override
    public void onSuccess(OrderListMo result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // A null result and an empty list both count as no unpaid order.
        if (result != null && !CommonUtils.getInstance().isEmpty(result.orders)) {
            // Any further unpaid orders in the list are ignored.
            presenter.unpaidOrder = new OrderVo(result.orders.get(0));
            presenter.getView().showUnPaidOrder();
        } else {
            presenter.getView().isCheckSeatSuccess();
            // The seat map is requested only after the check finds no unpaid order.
            presenter.loadSeats();
        }
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        if (presenter.isViewAttached()) {
            // A login-required failure goes to loginCancel; any other shows the check's failure.
            if (code == Shawshank.CODE_NEED_LOGIN) {
                presenter.getView().loginCancel();
            } else {
                presenter.getView().isCheckSeatFail();
            }
        }
    }
}
