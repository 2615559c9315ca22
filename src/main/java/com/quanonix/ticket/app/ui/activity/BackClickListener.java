/*
 * Sends a debounced back click to one of two screens, whichever its constructor was given. Each
 * constructor sets exactly one of the two fields and nulls the other.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The back button of a screen bound by its $$ViewBinder.
 */
class BackClickListener extends DebouncingOnClickListener {
    final SelectItemActivity selectItemActivity;
    final ActivityDetailActivity activityDetailActivity;

    BackClickListener(SelectItemActivity$$ViewBinder binder, SelectItemActivity activity) {
        this.selectItemActivity = activity;
        this.activityDetailActivity = null;
    }

    BackClickListener(ActivityDetailActivity$$ViewBinder binder, ActivityDetailActivity activity) {
        this.selectItemActivity = null;
        this.activityDetailActivity = activity;
    }

    @Override
    public void doClick(View view) {
        // A null selectItemActivity means the ActivityDetailActivity constructor built this
        // listener, so the other field is the one set.
        if (selectItemActivity != null) {
            selectItemActivity.onClickBack();
        } else {
            activityDetailActivity.onClickBackBtn();
        }
    }
}
