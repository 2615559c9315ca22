/*
 * Forwards a debounced click on the order confirmation screen's detail control to
 * onClickShowOrderDetail. The detail panel animations are handled by separate listeners.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmOrderDetailClickListener extends DebouncingOnClickListener {
    final ConfirmOrderActivity$$ViewBinder binder;
    final ConfirmOrderActivity activity;

    ConfirmOrderDetailClickListener(ConfirmOrderActivity$$ViewBinder binder, ConfirmOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickShowOrderDetail();
    }
}
