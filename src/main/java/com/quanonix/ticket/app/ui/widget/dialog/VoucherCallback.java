package com.quanonix.ticket.app.ui.widget.dialog;

/**
 * Voucher panel events; i is the clicked row position in the voucher list.
 */
public interface VoucherCallback {
    void onVoucherScan();

    void onVoucherAdd(String vou);

    void onVoucherSelect(int i);
}
