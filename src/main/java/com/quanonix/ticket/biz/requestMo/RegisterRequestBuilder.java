/*
 * Builds a RegisterRequest at construction from phone, code, password and country code. getRequest
 * returns that instance.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.RegisterRequest;

public class RegisterRequestBuilder {
    private RegisterRequest request = new RegisterRequest();

    public RegisterRequestBuilder(String phone, String validateCode, String password, String mobileCountryCode) {
        request.mobile = phone;
        request.password = password;
        // The validateCode argument is stored in the request's code field.
        request.code = validateCode;
        request.mobileCountryCode = mobileCountryCode;
    }

    public RegisterRequest getRequest() {
        return request;
    }
}
