package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;

import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.login.listener.LoginListener;

/**
 * The end of a login started on a login screen: the loading dialog goes, then a logged-in account
 * closes the screen with RESULT_OK, and a refused login is handed to the screen.
 */
class LoginBaseLoginListener implements LoginListener {
    final LoginBaseActivity activity;

    LoginBaseLoginListener(LoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        DialogHelper.getInstance().dismissLoading();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onLoginFailed(int code, int bizCode, String msg) {
        DialogHelper.getInstance().dismissLoading();
        activity.handleResult(code, bizCode, msg);
    }

    @Override
    public void onLoginCancel() {
        DialogHelper.getInstance().dismissLoading();
    }
}
