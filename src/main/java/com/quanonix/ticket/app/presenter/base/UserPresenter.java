package com.quanonix.ticket.app.presenter.base;

import com.quanonix.ticket.app.presenter.vInterface.UserVInterface;

/**
 * 个人页面Presenter接口定义
 */
public abstract class UserPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<UserVInterface> {
    /**
     * Runs super.attachView before loadUserInfo, so user data is requested on every call, after the view is
     * passed on.
     */
    @Override
    public void attachView(UserVInterface mvpView) {
        super.attachView(mvpView);
        loadUserInfo();
    }

    protected abstract void loadUserInfo();

    public abstract void onRefresh();

    public abstract void onLogout();

    public abstract boolean isLoggedIn();

    public abstract void onResumeUser();
}
