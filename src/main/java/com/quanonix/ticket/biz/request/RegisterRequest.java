/*
 * Registration request: a mobile number with its country code, a verify code, and the MD5 of the
 * password; NEED_LOGIN is false.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 注册; password is the MD5 of the password
 */
public class RegisterRequest extends BaseRequest {

    public String API_NAME = "ykse.user.register";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String mobile;
    public String password;
    public String code;
    public String mobileCountryCode;
}
