package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.OrderResultMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * Handles goods order creation. An order created but not yet paid is stored on the presenter for
 * onResume instead of opening the success page.
 */
class OrderCallback extends ShawshankCallback<OrderResultMo> {
    final ConfirmGoodOrderPresenter presenter;

    OrderCallback(ConfirmGoodOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if(this.presenter.isViewAttached()) {
            this.presenter.getView().ordering();
        }

    }

    @Override
    public void onSuccess(OrderResultMo result) {
        super.onSuccess(result);
        // Runs even when the view is detached, because gotoSuccess checks attachment itself.
        if(result.orderSuccessNotPayYet) {
            this.presenter.pendingOrder = result;
        } else {
            this.presenter.gotoSuccess(result.orderId);
        }

    }

    @Override
    public void onFail(int errorCode, int subErrorCode, String errorMsg) {
        if(this.presenter.isViewAttached()) {
            if(errorCode == -200) {
                // message is "orderId|reason"
                String[] errors = errorMsg.split("\\|");
                // Order detail opens for the text before the first separator. Without a second
                // part, the failure reason passed is null.
                if(errors.length > 0) {
                    this.presenter.gotoOrderDetail(errors[0]);
                }

                if(errors.length > 1) {
                    this.presenter.getView().payFail(errors[1]);
                } else {
                    this.presenter.getView().payFail(null);
                }
            } else {
                this.presenter.getView().createTicketOrderFail(errorMsg);
            }
        }

    }
}
