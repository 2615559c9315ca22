/*
 * Builds a ResetPasswordRequest at construction and returns that same instance from getRequest.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.ResetPasswordRequest;

public class ResetPasswordRequestBuilder {
    private ResetPasswordRequest request = new ResetPasswordRequest();

    public ResetPasswordRequestBuilder(String phone, String validateCode, String password, String mobileCountryCode) {
        // Field names differ from the arguments: the phone becomes mobile and the password becomes
        // newPassword.
        request.mobile = phone;
        request.newPassword = password;
        request.code = validateCode;
        request.mobileCountryCode = mobileCountryCode;
    }

    public ResetPasswordRequest getRequest() {
        return request;
    }
}
