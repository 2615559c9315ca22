/*
 * First of the two chained order list requests for MyOrdersPresenter: it refills the unpaid list,
 * shows it and only then starts the paid list request. A failure or a detached view ends the
 * chain, so the paid orders are not loaded.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.model.OrderListMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * The account's unpaid orders for MyOrdersPresenter; then the paid ones are loaded. A login the user left
 * (code 3) leaves the screen.
 */
class UnpaidOrdersCallback extends ShawshankCallback<OrderListMo> {
    final MyOrdersPresenter presenter;

    UnpaidOrdersCallback(MyOrdersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().loadingUnpaidOrders();
        }
    }

    @Override
    public void onSuccess(OrderListMo result) {
        if (presenter.isViewAttached()) {
            presenter.getView().receiveUnpaidOrders(MyOrdersPresenter.fill(presenter.unpaidOrders, result));
            // Chaining here keeps the paid request after the unpaid list is filled, so
            // onOrderClick's offsets and the empty check in PaidOrdersCallback see the unpaid
            // orders.
            presenter.loadPaidOrders();
        }
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        if (presenter.isViewAttached()) {
            // A login-required failure sends the user back to the main screen instead of showing
            // the load error.
            if (code == Shawshank.CODE_NEED_LOGIN) {
                presenter.getView().goBackToMain();
            } else {
                presenter.getView().loadMyOrdersfail(msg);
            }
        }
    }
}
