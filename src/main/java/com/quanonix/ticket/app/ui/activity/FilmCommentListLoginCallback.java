/*
 * Reloads the comment list after a successful login, unless the activity is finishing. Failed or
 * cancelled logins leave the list as it was.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.common.login.listener.LoginListener;

class FilmCommentListLoginCallback implements LoginListener {
    final FilmCommentListActivity activity;

    FilmCommentListLoginCallback(FilmCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        // The login result can arrive after the screen has begun closing, so the reload is skipped
        // then.
        if (!activity.isFinishing()) {
            activity.reloadList();
        }
    }

    @Override
    public void onLoginFailed(int code, int bizCode, String msg) {

    }

    @Override
    public void onLoginCancel() {

    }
}
