/*
 * Handles the result of creating a ticket order for ConfirmOrderPresenter. It shows the pay
 * loading dialog on start. On success it either keeps an unpaid result on the presenter and closes
 * the loading view, or opens the success page. On failure, code -200 leads to the order detail
 * plus a pay failure message, while any other code reports an order failure; nothing happens while
 * the view is detached.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.OrderResultMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class ConfirmOrderCallback extends ShawshankCallback<OrderResultMo> {
    final ConfirmOrderPresenter presenter;

    ConfirmOrderCallback(ConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if(this.presenter.isViewAttached()) {
            this.presenter.getView().showPayLoadingDialog();
        }

    }

    @Override
    public void onSuccess(OrderResultMo result) {
        super.onSuccess(result);
        if(this.presenter.isViewAttached()) {
            if(result.orderSuccessNotPayYet) {
                // The unpaid result is kept on the presenter and no page is opened from here.
                this.presenter.orderResult = result;
                this.presenter.getView().cancelLoading();
            } else {
                this.presenter.goSuccess(result.orderId);
            }
        }

    }

    @Override
    public void onFail(int errorCode, int subErrorCode, String errorMsg) {
        if(this.presenter.isViewAttached()) {
            // For code -200 the message is split on "|". "123|timeout" opens the detail for "123"
            // and reports "timeout", while a message with no "|" opens its whole text as the id
            // and reports null.
            if(errorCode == -200) {
                // message is "orderId|reason"
                String[] errors = errorMsg.split("\\|");
                if(errors.length > 0) {
                    this.presenter.goMyOrderDetail(errors[0]);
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
