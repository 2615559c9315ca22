/*
 * Handles the pay sheet's right button, which closes the sheet only once the caller accepts the
 * selection.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

class RightConfirmListener implements View.OnClickListener {

    private final DialogHelper owner;
    private final DialogActions callback;
    private final ListView ppt_listView;
    private final ListView pvlistView;
    private final Dialog helpDialog;

    RightConfirmListener(DialogHelper owner, DialogActions callback, ListView ppt_listView, ListView pvlistView, Dialog helpDialog) {
        this.owner = owner;
        this.callback = callback;
        this.ppt_listView = ppt_listView;
        this.pvlistView = pvlistView;
        this.helpDialog = helpDialog;
    }


    @Override
    public void onClick(View v) {
        // When invalid, nothing happens and the sheet stays open. When valid, both adapters are
        // detached and the sheet dismisses without onClear.
        if (callback.isSelectionValid()) {
            ppt_listView.setAdapter(null);
            pvlistView.setAdapter(null);
            helpDialog.dismiss();
        }
    }
}
