package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 绑定手机: binds the phone to the logged-in account; code is the verify code sent to it.
 */
public class BindMobileRequest extends BaseRequest {

    public String API_NAME = "ykse.user.bindMobile";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String mobile;
    public String code;
    public String mobileCountryCode;

    public BindMobileRequest(String mobile, String code, String mobileCountryCode) {
        this.mobile = mobile;
        this.code = code;
        this.mobileCountryCode = mobileCountryCode;
    }
}
