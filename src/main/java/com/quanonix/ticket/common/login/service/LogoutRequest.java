/*
 * Names the session to end on the server. LoginManager fills it with the session it held before
 * clearing its account, which is null if nobody was logged in.
 */
package com.quanonix.ticket.common.login.service;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * Ends the session given on the server.
 */
public class LogoutRequest extends BaseRequest {

    public String API_NAME = "ykse.user.logout";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String sessionId;

    public LogoutRequest(String sessionId) {
        this.sessionId = sessionId;
    }
}
