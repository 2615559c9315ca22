/*
 * Request to reset the password of a mobile number with a verify code; it carries the country code
 * too, and NEED_LOGIN is false.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 重置密码
 */
public class ResetPasswordRequest extends BaseRequest {

    public String API_NAME = "ykse.user.resetPassword";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String mobile;
    public String newPassword;
    public String code;
    public String mobileCountryCode;
}
