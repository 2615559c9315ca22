/*
 * Swallows the back key for a loading dialog that showLoading was told back must not cancel.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyBlocker implements DialogInterface.OnKeyListener {
    private final DialogHelper owner;

    BackKeyBlocker(DialogHelper owner) {
        this.owner = owner;
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True for both press and release of back, so the dialog never cancels; other keys pass
        // through.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }
}
