package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

/**
 * The pay result's failure dialog: retry asks for the result again; cancel leaves the screen as it is.
 */
class PaySuccessDialogCallback implements ConfirmCallback {
    final PaySuccessActivity activity;

    PaySuccessDialogCallback(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.presenter.queryPayResult();
    }

    @Override
    public void onCancel() {
    }
}
