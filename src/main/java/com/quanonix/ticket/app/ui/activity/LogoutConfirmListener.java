package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

/**
 * The logout dialog: the left button (cancel) keeps the login; the right one (ensure) logs out.
 */
class LogoutConfirmListener implements ConfirmCallback {
    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        activity.logout();
    }
}
