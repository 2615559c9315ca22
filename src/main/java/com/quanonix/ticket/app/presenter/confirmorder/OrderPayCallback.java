/*
 * Turns payment events on the order detail screen into view updates. A start shows loading; a
 * success ends it and moves on through gotoSuccessIfPaid. A failure ends the loading, shows any
 * error text and re-queries the order status.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.common.pay.PayListener;
import com.quanonix.ticket.common.pay.impl.CARDPay;
import com.quanonix.ticket.common.util.CommonUtils;

class OrderPayCallback implements PayListener {

    final MyOrderDetailPresenter presenter;

    OrderPayCallback(MyOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().showLoadingView();
        }
    }

    @Override
    public void onSuccess() {
        if (presenter.isViewAttached()) {
            presenter.getView().cancelLoadingView();
            presenter.gotoSuccessIfPaid();
        }
    }

    @Override
    public void onFail(int requestType, int errorCode, String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().cancelLoadingView();
            if (!CommonUtils.getInstance().isEmpty(error)) {
                presenter.getView().showTips(error);
            }
            // The order is re-queried after every failure except one whose code is
            // CARDPay.CARD_PAY_CODE.
            if (CARDPay.CARD_PAY_CODE != errorCode) {
                presenter.queryOrderStatus();
            }
        }
    }
}
