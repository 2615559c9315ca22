/*
 * A debounced click handler that sends the goods screen's next button to
 * GoodsListActivity.onclickBtPosBuy.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The goods screen's next button; a double tap goes on once.
 */
class GoodsListPosBuyClickListener extends DebouncingOnClickListener {
    final GoodsListActivity$$ViewBinder binder;
    final GoodsListActivity activity;

    GoodsListPosBuyClickListener(GoodsListActivity$$ViewBinder binder, GoodsListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Calls the screen's handler directly; any checks before moving on are the activity's own.
        activity.onclickBtPosBuy();
    }
}
