/*
 * Receives the third-party payment result for a member card order that ApplyCardPayCallback left
 * waiting in pendingPayment.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.common.pay.PayListener;

class PayCallback implements PayListener {
    final MemberCardConfirmOrderPresenter presenter;

    PayCallback(MemberCardConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().applyingMemberCard();
        }
    }

    /**
     * pendingPayment must already be set; its orderId becomes cardOrderId even while detached, and
     * the query runs only when attached.
     */
    @Override
    public void onSuccess() {
        //支付成功后，发起结果查询
        presenter.cardOrderId = presenter.pendingPayment.orderId;
        if (presenter.isViewAttached()) {
            presenter.queryPayResult();
        }
    }

    @Override
    public void onFail(int interruptResultCode, int payFailResultCode, String message) {
        // Only the message reaches the view; both result codes are ignored.
        if (presenter.isViewAttached()) {
            presenter.getView().payFail(message);
        }
    }
}
