/*
 * Mosby MVP view callbacks through which a presenter reports login success, failure or
 * cancellation, or opens personal info.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.quanonix.ticket.app.presenter.vModel.AccountVo;

public interface UserVInterface extends MvpView {
    void loginSuccess(AccountVo accountVo);

    void loginFail();

    void loginCancel();

    void gotoPersonalInfo(AccountVo accountVo);
}
