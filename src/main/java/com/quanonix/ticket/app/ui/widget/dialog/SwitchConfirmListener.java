/*
 * Click handler for a dialog's confirm button, built with the dialog it closes and an optional
 * ConfirmCallback. A click runs that callback's onConfirm, if there is one, and then dismisses the
 * dialog.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.app.Dialog;
import android.view.View;

class SwitchConfirmListener implements View.OnClickListener {
    private final DialogHelper owner;
    private final ConfirmCallback callback;
    private final Dialog dialog;

    SwitchConfirmListener(DialogHelper owner, ConfirmCallback callback, Dialog dialog) {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // A null callback only dismisses; otherwise onConfirm runs before the dialog closes.
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }
}
