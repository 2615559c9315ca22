/*
 * A debounced click handler that sends the cinema chooser's back button to
 * LoginCinemaChooseActivity.onHeaderBackClick.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginCinemaBackClickListener extends DebouncingOnClickListener {
    final LoginCinemaChooseActivity$$ViewBinder binder;
    final LoginCinemaChooseActivity activity;

    LoginCinemaBackClickListener(LoginCinemaChooseActivity$$ViewBinder binder, LoginCinemaChooseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only the first tap of a rapid burst gets here.
        activity.onHeaderBackClick();
    }
}
