package com.quanonix.ticket.app.ui.widget.dialog;

import android.app.Dialog;
import android.view.View;

import java.lang.ref.WeakReference;

class WeakConfirmListener implements View.OnClickListener {
    private final DialogHelper owner;
    private final WeakReference<ConfirmCallback> callback;
    private final Dialog dialog;

    WeakConfirmListener(DialogHelper owner, WeakReference<ConfirmCallback> callback, Dialog dialog) {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // The callback may already be collected. The dialog closes whether or not onConfirm ran.
        if (callback != null && callback.get() != null) {
            callback.get().onConfirm();
        }
        dialog.dismiss();
    }
}
