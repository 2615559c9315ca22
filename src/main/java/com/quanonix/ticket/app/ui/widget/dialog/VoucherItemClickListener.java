/*
 * Passes taps on voucher list rows to the voucher callback.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

class VoucherItemClickListener implements AdapterView.OnItemClickListener {
    private final DialogHelper owner;
    private final VoucherCallback vouCallback;

    VoucherItemClickListener(DialogHelper owner, VoucherCallback vouCallback) {
        this.owner = owner;
        this.vouCallback = vouCallback;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is forwarded as is, and a null callback ignores the tap.
        if (vouCallback != null) {
            vouCallback.onVoucherSelect(position);
        }
    }
}
