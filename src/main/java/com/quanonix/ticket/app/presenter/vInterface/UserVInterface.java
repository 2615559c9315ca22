package com.quanonix.ticket.app.presenter.vInterface;

import com.base.mvp.view.presenter;
import com.quanonix.ticket.app.presenter.vModel.AccountVo;

/**
 * Callbacks the view implements for login results and for opening the personal info page.
 */
public interface UserVInterface extends presenter {
    void loginSuccess(AccountVo accountVo);

    void loginFail();

    void loginCancel();

    void gotoPersonalInfo(AccountVo accountVo);
}
