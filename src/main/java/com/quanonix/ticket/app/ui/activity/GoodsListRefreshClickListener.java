/*
 * A debounced click handler that sends taps on the goods screen's retry area to
 * GoodsListActivity.onclickRefreshLay.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The goods screen's retry button after a failed load.
 */
class GoodsListRefreshClickListener extends DebouncingOnClickListener {
    final GoodsListActivity$$ViewBinder binder;
    final GoodsListActivity activity;

    GoodsListRefreshClickListener(GoodsListActivity$$ViewBinder binder, GoodsListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The base class drops rapid repeat taps, so one tap asks for a single reload.
        activity.onclickRefreshLay();
    }
}
