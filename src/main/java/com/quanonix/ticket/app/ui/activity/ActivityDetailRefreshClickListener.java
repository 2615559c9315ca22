package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The retry button of an activity's detail.
 */
class ActivityDetailRefreshClickListener extends DebouncingOnClickListener {
    final ActivityDetailActivity activity;

    ActivityDetailRefreshClickListener(ActivityDetailActivity$$ViewBinder binder, ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickRefreshBtn();
    }
}
