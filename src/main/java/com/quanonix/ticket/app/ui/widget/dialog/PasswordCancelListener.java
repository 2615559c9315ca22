/*
 * Handles the password prompt's cancel button.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.app.Dialog;
import android.view.View;

class PasswordCancelListener implements View.OnClickListener {
    private final DialogHelper owner;
    private final PasswordCallback callback;
    private final Dialog dia;

    PasswordCancelListener(DialogHelper owner, PasswordCallback callback, Dialog dia) {
        this.owner = owner;
        this.callback = callback;
        this.dia = dia;
    }


    @Override
    public void onClick(View view) {
        // Reports the cancel before closing, so callbacks run while the dialog still exists.
        callback.onPasswordCancel();
        dia.dismiss();
    }
}
