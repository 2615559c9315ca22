package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.base.UserPresenter;
import com.quanonix.ticket.app.presenter.vModel.AccountVo;
import com.quanonix.ticket.common.login.LoginManager;

/**
 * The mine tab: the logged-in account, or the way to log in.
 */
public class UserPresenterImpl extends UserPresenter {

    /** Shows the logged-in account, or that nobody is logged in. */
    @Override
    protected void loadUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        if (isLoggedIn()) {
            getView().loginSuccess(account());
        } else {
            getView().loginCancel();
        }
    }

    /** The account row: its personal info when logged in, else the login screen. */
    public void onUserClick() {
        if (isLoggedIn()) {
            if (isViewAttached()) {
                getView().gotoPersonalInfo(account());
            }
        } else {
            LoginManager.getInstance().login(true, new UserLoginListener(this));
        }
    }

    void onLoginFailed() {
        if (isViewAttached()) {
            getView().loginFail();
        }
    }

    private AccountVo account() {
        AccountVo accountVo = new AccountVo();
        accountVo.setAccountMo(LoginManager.getInstance().getLoginUser());
        return accountVo;
    }

    @Override
    public void onRefresh() {
        loadUserInfo();
    }

    @Override
    public void onLogout() {
        loadUserInfo();
    }

    @Override
    public boolean isLoggedIn() {
        return LoginManager.getInstance().isLogin();
    }

    @Override
    public void onResumeUser() {
        loadUserInfo();
    }
}
