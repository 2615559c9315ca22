package com.quanonix.ticket.common.login.service;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * Log in with a phone number; password is the MD5 of the password, as registration stores it.
 */
public class LoginRequest extends BaseRequest {

    public String API_NAME = "ykse.user.login";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String mobile;
    public String password;
    public String mobileCountryCode;

    public LoginRequest(String mobile, String password, String mobileCountryCode) {
        this.mobile = mobile;
        this.password = password;
        this.mobileCountryCode = mobileCountryCode;
    }
}
