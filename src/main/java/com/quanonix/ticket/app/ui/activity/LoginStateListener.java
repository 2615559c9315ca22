package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.login.listener.LogoutListener;

/**
 * The end of the logout started on the settings screen: the loading dialog goes, and so does the
 * screen, whose rows are the logged-in account's.
 */
class LoginStateListener implements LogoutListener {
    final SettingActivity activity;

    LoginStateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogout() {
        DialogHelper.getInstance().dismissLoading();
        activity.finish();
    }
}
