package com.quanonix.ticket.app.presenter.confirmorder;

/**
 * A cancel of the unpaid order: shown on the view as a refund is; once done the order is loaded again.
 */
class CancelOrderCallback extends RefundCallback {

    CancelOrderCallback(MyOrderDetailPresenter presenter) {
        super(presenter);
    }
}
