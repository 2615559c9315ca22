/*
 * Routes a debounced click on the order screen's ensure button to onClickEnsureBt. Repeat taps
 * that land before the base class re-enables clicks are dropped.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmOrderEnsureClickListener extends DebouncingOnClickListener {
    final ConfirmOrderActivity$$ViewBinder binder;
    final ConfirmOrderActivity activity;

    ConfirmOrderEnsureClickListener(ConfirmOrderActivity$$ViewBinder binder, ConfirmOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickEnsureBt();
    }
}
