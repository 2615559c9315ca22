/*
 * Handles the pay sheet's left button, which discards the sheet.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

class LeftCancelListener implements View.OnClickListener {
    private final DialogHelper owner;
    private final ListView ppt_listView;
    private final ListView pvlistView;
    private final DialogActions callback;
    private final Dialog helpDialog;

    LeftCancelListener(DialogHelper owner, ListView ppt_listView, ListView pvlistView, DialogActions callback, Dialog helpDialog) {
        this.owner = owner;
        this.ppt_listView = ppt_listView;
        this.pvlistView = pvlistView;
        this.callback = callback;
        this.helpDialog = helpDialog;
    }


    @Override
    public void onClick(View v) {
        // Detaches both list adapters before onClear and dismiss, so the lists no longer hold them
        // once the sheet closes. The same steps run for back in SelectKeyDismissListener.
        ppt_listView.setAdapter(null);
        pvlistView.setAdapter(null);
        callback.onClear();
        helpDialog.dismiss();
    }
}
