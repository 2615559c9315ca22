/*
 * Sends a registration request for the account service. The builder's getRequest supplies the
 * payload, which is wrapped with RegisterResponse and code 271 and sent asynchronously on the
 * Shawshank from prepareShawshank. The outcome reaches the caller only through the callback as a
 * BaseMo.
 */
package com.quanonix.ticket.biz.remote;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.requestMo.RegisterRequestBuilder;
import com.quanonix.ticket.biz.response.RegisterResponse;
import com.quanonix.ticket.biz.service.AccountService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class RegisterApi extends AccountService {

    public RegisterApi() {
    }

    @Override
    public void register(int shawshankId, RegisterRequestBuilder registerRequest,
            ShawshankCallback2<BaseMo> callback) {
        prepareShawshank(shawshankId).asyncRequest(
                new ApiRequest(registerRequest.getRequest(), RegisterResponse.class, true,
                        271, callback));
    }
}
