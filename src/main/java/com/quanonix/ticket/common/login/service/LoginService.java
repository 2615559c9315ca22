/*
 * These are the four server calls of the account session that LoginManager makes, each answering
 * through a ShawshankCallback2 of AccountMo, and LoginServiceImpl sends them all the same way.
 */
package com.quanonix.ticket.common.login.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.common.login.model.AccountMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 * The account's session on the server; LoginManager is its caller.
 */
public abstract class LoginService extends ShawshankService {

    public abstract void login(int shawshankId, LoginRequest request, ShawshankCallback2<AccountMo> callback);

    public abstract void cardLogin(int shawshankId, CardLoginRequest request, ShawshankCallback2<AccountMo> callback);

    public abstract void logout(int shawshankId, LogoutRequest request, ShawshankCallback2<AccountMo> callback);

    /**
     * Takes no request, because the account asked for is the one of the session sent with the
     * request.
     */
    public abstract void getAccountInfo(int shawshankId, ShawshankCallback2<AccountMo> callback);
}
