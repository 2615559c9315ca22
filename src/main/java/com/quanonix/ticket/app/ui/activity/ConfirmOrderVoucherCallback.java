/*
 * Maps the voucher dialog's three actions onto the order presenter. A typed code goes to
 * applyCoupon, a tapped list index goes to toggleCoupon, and a scan request goes to goScan.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.VoucherCallback;

class ConfirmOrderVoucherCallback implements VoucherCallback {
    final ConfirmOrderActivity activity;

    ConfirmOrderVoucherCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVoucherAdd(String voucher) {
        activity.presenter.applyCoupon(voucher);
    }

    @Override
    public void onVoucherSelect(int index) {
        activity.presenter.toggleCoupon(index);
    }

    @Override
    public void onVoucherScan() {
        activity.presenter.goScan();
    }
}
