/*
 * Sends a debounced click on the order screen's dark overlay to onClickDarkView. The base class
 * ignores repeat taps that arrive before it re-enables clicks.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmOrderDarkViewClickListener extends DebouncingOnClickListener {
    final ConfirmOrderActivity$$ViewBinder binder;
    final ConfirmOrderActivity activity;

    ConfirmOrderDarkViewClickListener(ConfirmOrderActivity$$ViewBinder binder, ConfirmOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickDarkView();
    }
}
