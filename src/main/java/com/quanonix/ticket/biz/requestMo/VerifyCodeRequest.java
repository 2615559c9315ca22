package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * Sends a verify code to a phone. type tells what it is for, e.g. "ACCOUNT_REGISTER";
 * mobileCountryCode has four digits, e.g. "0086".
 */
public class VerifyCodeRequest extends BaseRequest {

    public String API_NAME = "ykse.user.sendVerifyCode";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String mobile;
    public String type;
    public String mobileCountryCode;

    public VerifyCodeRequest(String mobile, String type, String mobileCountryCode) {
        this.mobile = mobile;
        this.type = type;
        this.mobileCountryCode = mobileCountryCode;
    }
}
