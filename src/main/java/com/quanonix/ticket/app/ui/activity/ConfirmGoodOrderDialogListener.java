/*
 * Confirm-dialog callback for the goods-order screen. Only the cancel action does anything: it
 * sends the presenter to recharge, and confirm is left empty.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

class ConfirmGoodOrderDialogListener implements ConfirmCallback {
    final ConfirmGoodOrderActivity activity;

    ConfirmGoodOrderDialogListener(ConfirmGoodOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        // The cancel branch, not confirm, is the one that starts the recharge path through the
        // presenter.
        activity.presenter.goRecharge();
    }
}
