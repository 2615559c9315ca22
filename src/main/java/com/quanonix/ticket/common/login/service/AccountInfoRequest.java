package com.quanonix.ticket.common.login.service;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * The account of the session sent with the request. It does not ask for a login: a session the
 * server no longer knows fails with code 3.
 */
public class AccountInfoRequest extends BaseRequest {

    public String API_NAME = "ykse.user.getAccountInfo";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
}
