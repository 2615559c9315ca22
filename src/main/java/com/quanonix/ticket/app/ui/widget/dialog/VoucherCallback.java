package com.quanonix.ticket.app.ui.widget.dialog;

/**
 * Voucher panel events; position is the clicked row's position in the voucher list.
 */
public interface VoucherCallback {
    void onVoucherScan();

    void onVoucherAdd(String vou);

    void onVoucherSelect(int position);
}
