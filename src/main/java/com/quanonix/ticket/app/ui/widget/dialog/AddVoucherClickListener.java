/*
 * Handles the voucher panel's add button by first bringing the voucher list forward through the
 * shared panel switch and then passing the typed code to the voucher callback. DialogHelper
 * creates it with the views of one pay dialog.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quanonix.ticket.app.ui.widget.CancelEditTextView;

class AddVoucherClickListener implements View.OnClickListener {
    private final DialogHelper owner;
    private final LinearLayout open_vou_layout;
    private final LinearLayout open_fav_layout;
    private final ListView ppt_listView;
    private final ListView pvlistView;
    private final VoucherCallback vouCallback;
    private final CancelEditTextView vou_text_edit;

    AddVoucherClickListener(DialogHelper owner, LinearLayout open_vou_layout, LinearLayout open_fav_layout, ListView ppt_listView, ListView pvlistView, VoucherCallback vouCallback, CancelEditTextView vou_text_edit) {
        this.owner = owner;
        this.open_vou_layout = open_vou_layout;
        this.open_fav_layout = open_fav_layout;
        this.ppt_listView = ppt_listView;
        this.pvlistView = pvlistView;
        this.vouCallback = vouCallback;
        this.vou_text_edit = vou_text_edit;
    }


    @Override
    public void onClick(View view) {
        owner.switchVoucherPanel(open_vou_layout, open_fav_layout, ppt_listView, pvlistView, true);
        // vouCallback may be null; in that case only the panel switch happens.
        if (vouCallback != null) {
            // Sends the field's current text as a string, with no trimming or empty check here.
            vouCallback.onVoucherAdd(vou_text_edit.getEditText().toString());
        }
    }
}
