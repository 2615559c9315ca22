/*
 * A debounced click handler for the goods screen's back button that calls
 * GoodsListActivity.onclickBtBack.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The goods screen's header back button.
 */
class GoodsListBackClickListener extends DebouncingOnClickListener {
    final GoodsListActivity$$ViewBinder binder;
    final GoodsListActivity activity;

    GoodsListBackClickListener(GoodsListActivity$$ViewBinder binder, GoodsListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The debouncing base class runs this once for a burst of taps, so the back action is not
        // repeated.
        activity.onclickBtBack();
    }
}
