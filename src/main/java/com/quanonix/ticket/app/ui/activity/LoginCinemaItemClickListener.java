/*
 * Forwards row taps on the card-login cinema list to
 * LoginCinemaChooseActivity.onOptionItemSelected.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class LoginCinemaItemClickListener implements AdapterView.OnItemClickListener {
    final LoginCinemaChooseActivity$$ViewBinder binder;
    final LoginCinemaChooseActivity activity;

    LoginCinemaItemClickListener(LoginCinemaChooseActivity$$ViewBinder binder, LoginCinemaChooseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All four arguments pass through unchanged, so the activity reads the tapped cinema by
        // position from its own list.
        activity.onOptionItemSelected(parent, view, position, id);
    }
}
