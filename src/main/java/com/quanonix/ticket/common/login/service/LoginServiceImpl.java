/*
 * Sends each login-service call as one asynchronous request through the Shawshank prepared for
 * shawshankId. Each reply is parsed as an AccountResponse under LOGIN_CODE, and the callback hears
 * its AccountMo. LoginManager passes its own hashCode as shawshankId.
 */
package com.quanonix.ticket.common.login.service;

import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.common.login.model.AccountMo;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.BaseRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class LoginServiceImpl extends LoginService {

    @Override
    public void login(int shawshankId, LoginRequest request, ShawshankCallback2<AccountMo> callback) {
        send(shawshankId, request, callback);
    }

    @Override
    public void cardLogin(int shawshankId, CardLoginRequest request, ShawshankCallback2<AccountMo> callback) {
        send(shawshankId, request, callback);
    }

    @Override
    public void logout(int shawshankId, LogoutRequest request, ShawshankCallback2<AccountMo> callback) {
        send(shawshankId, request, callback);
    }

    @Override
    public void getAccountInfo(int shawshankId, ShawshankCallback2<AccountMo> callback) {
        // The account query builds its own request, since AccountInfoRequest needs no fields set.
        send(shawshankId, new AccountInfoRequest(), callback);
    }

    /**
     * Shared by all four calls, so every reply, a logout's too, is read as an AccountResponse.
     */
    private void send(int shawshankId, BaseRequest request, ShawshankCallback2<AccountMo> callback) {
        prepareShawshank(shawshankId).asyncRequest(
                new ApiRequest(request, AccountResponse.class, true,
                        RequestCodes.LOGIN_CODE, callback));
    }
}
