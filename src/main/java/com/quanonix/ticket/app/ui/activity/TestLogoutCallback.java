/*
 * Shows a short toast with the logout-success string when the login module calls onLogout; the
 * held activity supplies both the toast's context and the string.
 */
package com.quanonix.ticket.app.ui.activity;

import android.widget.Toast;

import com.quanonix.ticket.R;
import com.quanonix.ticket.common.login.listener.LogoutListener;

/**
 * Tells the test screen that the logout is done.
 */
class TestLogoutCallback implements LogoutListener {
    final TestActivity activity;

    TestLogoutCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogout() {
        Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
    }
}
