package com.quanonix.ticket.app.presenter.base;

import com.quanonix.ticket.app.presenter.vInterface.UserVInterface;

/**
 * 个人页面Presenter接口定义
 */
public abstract class UserPresenter extends com.a.a.a.a_2<UserVInterface> {
    /**
     * Runs super.a before loadUserInfo, so user data is requested on every call, after the view is
     * passed on.
     */
    @Override
    public void a(UserVInterface mvpView) {
        super.a(mvpView);
        loadUserInfo();
    }

    protected abstract void loadUserInfo();

    public abstract void onRefresh();

    public abstract void onLogout();

    public abstract boolean isLoggedIn();

    public abstract void onResumeUser();
}
