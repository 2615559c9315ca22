/*
 * Handles a tap on the open-activity row of the voucher panel. It returns the sheet to the
 * activity list and drops the soft keyboard that the voucher code field may have raised.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quanonix.ticket.common.util.CommonUtils;

class OpenFavClickListener implements View.OnClickListener {
    private final DialogHelper owner;
    private final Activity context;
    private final Dialog helpDialog;
    private final LinearLayout open_vou_layout;
    private final LinearLayout open_fav_layout;
    private final ListView ppt_listView;
    private final ListView pvlistView;

    OpenFavClickListener(DialogHelper owner, Activity context, Dialog helpDialog, LinearLayout open_vou_layout, LinearLayout open_fav_layout, ListView ppt_listView, ListView pvlistView) {
        this.owner = owner;
        this.context = context;
        this.helpDialog = helpDialog;
        this.open_vou_layout = open_vou_layout;
        this.open_fav_layout = open_fav_layout;
        this.ppt_listView = ppt_listView;
        this.pvlistView = pvlistView;
    }


    @Override
    public void onClick(View view) {
        // hideSoftInput runs only while the activity is alive, because a null or finishing
        // activity skips it.
        if (context != null && !context.isFinishing()) {
            CommonUtils.getInstance().hideSoftInput(context, helpDialog);
        }
        // With false, the switch acts only while the open-activity row is visible. It then hides
        // that row, shows the open-voucher row, and swaps the visible list back to activities.
        owner.switchVoucherPanel(open_vou_layout, open_fav_layout, ppt_listView, pvlistView, false);
    }
}
