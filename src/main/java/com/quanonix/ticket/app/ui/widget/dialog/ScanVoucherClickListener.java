/*
 * Handles the voucher scan icon. It shows the voucher list and then asks the caller to start a
 * scan.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

class ScanVoucherClickListener implements View.OnClickListener {
    private final DialogHelper owner;
    private final LinearLayout open_vou_layout;
    private final LinearLayout open_fav_layout;
    private final ListView ppt_listView;
    private final ListView pvlistView;
    private final VoucherCallback vouCallback;

    ScanVoucherClickListener(DialogHelper owner, LinearLayout open_vou_layout, LinearLayout open_fav_layout, ListView ppt_listView, ListView pvlistView, VoucherCallback vouCallback) {
        this.owner = owner;
        this.open_vou_layout = open_vou_layout;
        this.open_fav_layout = open_fav_layout;
        this.ppt_listView = ppt_listView;
        this.pvlistView = pvlistView;
        this.vouCallback = vouCallback;
    }


    @Override
    public void onClick(View view) {
        // The switch comes first and acts only while the open-voucher row is visible.
        owner.switchVoucherPanel(open_vou_layout, open_fav_layout, ppt_listView, pvlistView, true);
        // A null callback means a tap only switches panels.
        if (vouCallback != null) {
            vouCallback.onVoucherScan();
        }
    }
}
