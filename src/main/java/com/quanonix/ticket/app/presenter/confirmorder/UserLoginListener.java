/*
 * Routes the outcome of a login back to the user presenter. Success and cancel both make it reload
 * the account state the view shows, and a failure makes it report the failure to the view.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.common.login.listener.LoginListener;

/**
 * The end of a login started from the mine tab.
 */
class UserLoginListener implements LoginListener {
    final UserPresenterImpl presenter;

    UserLoginListener(UserPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoginSuccess() {
        presenter.onRefresh();
    }

    @Override
    public void onLoginFailed(int code, int bizCode, String msg) {
        presenter.onLoginFailed();
    }

    @Override
    public void onLoginCancel() {
        // A cancel reloads like a success does, so the view falls back to its logged-out display.
        presenter.onRefresh();
    }
}
