/*
 * Sends a verification code: the caller's ready-made VerifyCodeRequest goes unchanged through the
 * Shawshank prepared for shawshankId, and the reply, parsed as a VerifyCodeResponse, reaches the
 * callback.
 */
package com.quanonix.ticket.biz.service.impl;

import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.VerifyCodeMo;
import com.quanonix.ticket.biz.requestMo.VerifyCodeRequest;
import com.quanonix.ticket.biz.response.VerifyCodeResponse;
import com.quanonix.ticket.biz.service.VerifyCodeService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class VerifyCodeApi extends VerifyCodeService {

    @Override
    public void sendVerifyCode(int shawshankId, VerifyCodeRequest request, ShawshankCallback2<VerifyCodeMo> callback) {
        // The request is tagged with REGISTER_CODE and is neither checked nor filled in here.
        prepareShawshank(shawshankId).asyncRequest(
                new ApiRequest(request, VerifyCodeResponse.class, true, RequestCodes.REGISTER_CODE, callback));
    }
}
