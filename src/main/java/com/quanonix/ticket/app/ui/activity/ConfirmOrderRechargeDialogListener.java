/*
 * Confirm-dialog callback on the order screen. Cancel sends the presenter to recharge, and confirm
 * does nothing.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

class ConfirmOrderRechargeDialogListener implements ConfirmCallback {
    final ConfirmOrderActivity activity;

    ConfirmOrderRechargeDialogListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        // The recharge path is reached through onCancel, not onConfirm.
        activity.presenter.goRecharge();
    }
}
