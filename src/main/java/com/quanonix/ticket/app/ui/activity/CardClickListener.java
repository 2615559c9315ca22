/*
 * Forwards a debounced click to the activity's onClickCardBtn, so quick repeated taps run it at
 * most once per debounce window.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The apply-or-bind button of an activity's detail.
 */
class CardClickListener extends DebouncingOnClickListener {
    /**
     * The screen whose handler runs. It is held directly, so this listener keeps the activity
     * alive for as long as the view holds the listener.
     */
    final ActivityDetailActivity activity;

    CardClickListener(ActivityDetailActivity$$ViewBinder binder, ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debounce check is done by the base class before doClick is reached.
        activity.onClickCardBtn();
    }
}
