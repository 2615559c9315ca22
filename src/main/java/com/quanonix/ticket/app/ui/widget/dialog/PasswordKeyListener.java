package com.quanonix.ticket.app.ui.widget.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PasswordKeyListener implements DialogInterface.OnKeyListener {
    private final DialogHelper owner;
    private final PasswordCallback callback;

    PasswordKeyListener(DialogHelper owner, PasswordCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Reports a cancel once, on the back key's release, but returns false, so the dialog's
        // default back handling still closes it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            callback.onPasswordCancel();
        }
        return false;
    }
}
