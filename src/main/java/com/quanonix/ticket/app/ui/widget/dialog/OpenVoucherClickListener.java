/*
 * Handles a tap on the open-voucher row and shows the voucher list in place of the activity list.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

class OpenVoucherClickListener implements View.OnClickListener {
    private final DialogHelper owner;
    private final LinearLayout open_vou_layout;
    private final LinearLayout open_fav_layout;
    private final ListView ppt_listView;
    private final ListView pvlistView;

    OpenVoucherClickListener(DialogHelper owner, LinearLayout open_vou_layout, LinearLayout open_fav_layout, ListView ppt_listView, ListView pvlistView) {
        this.owner = owner;
        this.open_vou_layout = open_vou_layout;
        this.open_fav_layout = open_fav_layout;
        this.ppt_listView = ppt_listView;
        this.pvlistView = pvlistView;
    }


    @Override
    public void onClick(View view) {
        // The switch runs only while this row is visible. Since the switch hides the row, one tap
        // is the most that can switch.
        owner.switchVoucherPanel(open_vou_layout, open_fav_layout, ppt_listView, pvlistView, true);
    }
}
