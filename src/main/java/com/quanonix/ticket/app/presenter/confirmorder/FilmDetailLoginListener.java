/*
 * Resumes the write-comment flow after a successful login by opening the comment screen when the
 * view is still attached; failed or cancelled logins are ignored.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.common.login.listener.LoginListener;

class FilmDetailLoginListener implements LoginListener {
    final FilmDetailPresenter presenter;

    FilmDetailLoginListener(FilmDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoginSuccess() {
        if(this.presenter.isViewAttached()) {
            this.presenter.skipToComment();
        }

    }

    @Override
    public void onLoginFailed(int code, int bizCode, String msg) {
    }

    @Override
    public void onLoginCancel() {
    }
}
