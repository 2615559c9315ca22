/*
 * Handles back on the pay sheet, treating it like the left button.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ListView;

class SelectKeyDismissListener implements DialogInterface.OnKeyListener {

    private final DialogHelper owner;
    private final ListView ppt_listView;
    private final ListView pvlistView;
    private final DialogActions callback;

    SelectKeyDismissListener(DialogHelper owner, ListView ppt_listView, ListView pvlistView, DialogActions callback) {
        this.owner = owner;
        this.ppt_listView = ppt_listView;
        this.pvlistView = pvlistView;
        this.callback = callback;
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // This checks the key code but not the action, so it acts on the first back event, the
        // press. It returns true so default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ppt_listView.setAdapter(null);
            pvlistView.setAdapter(null);
            callback.onClear();
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
