/*
 * Sends the bind-mobile request, built by the caller, through the Shawshank for the given id under
 * PROFILE_CODE. The reply carries no data, so the presenter receives a plain BaseMo.
 */
package com.quanonix.ticket.biz.remote;

import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.request.BindMobileRequest;
import com.quanonix.ticket.biz.response.BindMobileResponse;
import com.quanonix.ticket.biz.service.UserService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class UserServiceImpl extends UserService {

    @Override
    public void bindMobile(int shawshankId, BindMobileRequest request, ShawshankCallback2<BaseMo> presenter) {
        prepareShawshank(shawshankId).asyncRequest(new ApiRequest(request, BindMobileResponse.class, true, RequestCodes.PROFILE_CODE, presenter));
    }
}
