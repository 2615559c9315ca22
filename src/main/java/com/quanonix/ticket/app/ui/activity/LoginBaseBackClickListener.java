/*
 * A debounced click handler for the back button of the login screens that calls
 * LoginBaseActivity.onHeaderBackClick.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBaseBackClickListener extends DebouncingOnClickListener {
    final LoginBaseActivity$$ViewBinder binder;
    final LoginBaseActivity activity;

    LoginBaseBackClickListener(LoginBaseActivity$$ViewBinder binder, LoginBaseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The handler is the base class's, so each login screen that extends it gets the same back
        // behaviour.
        activity.onHeaderBackClick();
    }
}
