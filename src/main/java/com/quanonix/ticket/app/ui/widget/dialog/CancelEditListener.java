/*
 * Moves the pay dialog to its voucher list when the user edits the voucher code field.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.quanonix.ticket.app.ui.widget.CancelEditTextView;

class CancelEditListener implements CancelEditTextView.OnEditListener {
    private final DialogHelper owner;
    private final LinearLayout open_vou_layout;
    private final LinearLayout open_fav_layout;
    private final ListView ppt_listView;
    private final ListView pvlistView;

    CancelEditListener(DialogHelper owner, LinearLayout open_vou_layout, LinearLayout open_fav_layout, ListView ppt_listView, ListView pvlistView) {
        this.owner = owner;
        this.open_vou_layout = open_vou_layout;
        this.open_fav_layout = open_fav_layout;
        this.ppt_listView = ppt_listView;
        this.pvlistView = pvlistView;
    }


    @Override
    public void onEdit() {
        // With true, the switch acts only while the open-voucher row is visible. Because it hides
        // that row, the first edit switches and later edits change nothing until the activity side
        // is opened again.
        owner.switchVoucherPanel(open_vou_layout, open_fav_layout, ppt_listView, pvlistView, true);
    }
}
