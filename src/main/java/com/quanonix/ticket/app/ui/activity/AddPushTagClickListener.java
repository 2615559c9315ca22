/*
 * Forwards a debounced click to TestActivity's add-push-tag handler; DebouncingOnClickListener
 * drops rapid repeat clicks.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPushTagClickListener extends DebouncingOnClickListener {
    final TestActivity$$ViewBinder binder;
    final TestActivity activity;

    AddPushTagClickListener(TestActivity$$ViewBinder binder, TestActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickTestAddPushTag();
    }
}
