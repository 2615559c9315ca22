package com.quanonix.ticket.common.login.listener;

/**
 * Hears how a login ended: logged in, refused (the server's code, sub-code and message), or left
 * without logging in.
 */
public interface LoginListener {
    void onLoginSuccess();

    void onLoginFailed(int code, int bizCode, String msg);

    void onLoginCancel();
}
