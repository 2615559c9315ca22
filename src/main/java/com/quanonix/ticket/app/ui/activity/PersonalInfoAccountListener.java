/*
 * Refreshes the personal info screen's account display when the account request succeeds; a
 * failure or a cancel changes nothing.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.common.login.listener.LoginListener;

/**
 * The account asked for again after a change: personal info shows it.
 */
class PersonalInfoAccountListener implements LoginListener {
    final PersonalInfoActivity activity;

    PersonalInfoAccountListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        // The refresh is skipped once the screen is finishing, since its views are no longer in
        // use.
        if (!activity.isFinishing()) {
            activity.showLoginAccount();
        }
    }

    @Override
    public void onLoginFailed(int code, int bizCode, String msg) {
    }

    @Override
    public void onLoginCancel() {
    }
}
