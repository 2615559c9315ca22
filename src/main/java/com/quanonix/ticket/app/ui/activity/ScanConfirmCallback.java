package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

/**
 * The scanned voucher's dialog: go on scanning (left), or finish and hand the vouchers back (right).
 */
class ScanConfirmCallback implements ConfirmCallback {
    final BarcodeActivity activity;

    ScanConfirmCallback(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.resumeCapture();
    }

    @Override
    public void onCancel() {
        activity.presenter.backWithCoupons();
    }
}
