/*
 * Binds one TestActivity button to onClickTestRmPushTag through ButterKnife's debouncing listener,
 * which passes on one click and ignores others that come right after it.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RmPushTagClickListener extends DebouncingOnClickListener {
    final TestActivity$$ViewBinder binder;
    final TestActivity activity;

    RmPushTagClickListener(TestActivity$$ViewBinder binder, TestActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickTestRmPushTag();
    }
}
