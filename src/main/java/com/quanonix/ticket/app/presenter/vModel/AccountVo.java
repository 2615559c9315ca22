/*
 * Wraps an AccountMo for the view layer and exposes its fields through getters; the model is
 * attached after construction with setAccountMo, and checkIsNull tells whether one is present.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.common.login.model.AccountMo;

import java.io.Serializable;

public class AccountVo implements Serializable {
    private AccountMo accountMo;

    public void setAccountMo(AccountMo accountMo) {
        this.accountMo = accountMo;
    }

    public boolean checkIsNull(){
        // true:为空
        return accountMo == null;
    }

    /**
     * Each getter reads straight from accountMo, so it needs a non-null model set beforehand;
     * callers check checkIsNull first.
     */
    public String getMobile(){
        return accountMo.mobile;
    }

    public String getAccountId(){
        return accountMo.accountId;
    }

    public String getNickname() {
        return accountMo.nickname;
    }

    public String getHeadimgurl() {
        return accountMo.headimgurl;
    }

    public boolean getMobileBinded() {
        return accountMo.mobileBinded;
    }

    public String getMobileCountryCode() {
        return accountMo.mobileCountryCode;
    }
}
