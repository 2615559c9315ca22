package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The scan screen's back button: the vouchers go back to the caller.
 */
class BarcodeBackClickListener extends DebouncingOnClickListener {
    final BarcodeActivity$$ViewBinder binder;
    final BarcodeActivity activity;

    BarcodeBackClickListener(BarcodeActivity$$ViewBinder binder, BarcodeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBack();
    }
}
