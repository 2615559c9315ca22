/*
 * Closes the pay sheet from its member-card row after telling the caller through onDismiss.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final DialogHelper owner;
    private final DialogActions callback;
    private final Dialog helpDialog;

    DismissClickListener(DialogHelper owner, DialogActions callback, Dialog helpDialog) {
        this.owner = owner;
        this.callback = callback;
        this.helpDialog = helpDialog;
    }


    @Override
    public void onClick(View v) {
        // onDismiss runs before dismiss, while the dialog is still open; callback must not be
        // null.
        callback.onDismiss();
        helpDialog.dismiss();
    }
}
