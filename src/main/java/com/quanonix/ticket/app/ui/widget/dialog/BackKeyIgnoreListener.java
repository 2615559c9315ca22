/*
 * Consumes the back key for a switch dialog built with isCancelable false.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyIgnoreListener implements DialogInterface.OnKeyListener {

    private final DialogHelper owner;

    BackKeyIgnoreListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True for any back event, press or release, so back never closes the dialog; other keys
        // return false.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }
}
