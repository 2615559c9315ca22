/*
 * Sends a password reset. resetPassword takes the Shawshank for shawshankId from the inherited
 * prepareShawshank and queues an ApiRequest built from the builder's request, tagged
 * RESET_PASSWORD_CODE, whose ResetPasswordResponse reaches presenter as BaseMo.
 */
package com.quanonix.ticket.biz.remote;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.requestMo.ResetPasswordRequestBuilder;
import com.quanonix.ticket.biz.response.ResetPasswordResponse;
import com.quanonix.ticket.biz.service.ResetPasswordService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class ResetPasswordServiceImpl extends ResetPasswordService {
    /**
     * No field is set here, so everything the reset sends comes from requestBuilder.
     */
    @Override
    public void resetPassword(int shawshankId, ResetPasswordRequestBuilder requestBuilder, ShawshankCallback2<BaseMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);

        // getRequest() runs inline before queuing, so a failing builder throws to the caller and no
        // request is sent.
        shawshank.asyncRequest(new ApiRequest(requestBuilder.getRequest(), ResetPasswordResponse.class, true, RequestCodes.RESET_PASSWORD_CODE, presenter));

    }
}
