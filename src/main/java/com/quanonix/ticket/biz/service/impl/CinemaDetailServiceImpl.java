/*
 * Fetches one cinema's details asynchronously: the cinema's link id goes into a
 * CinemaDetailRequest, which is sent through the Shawshank prepared for shawshankId. The reply is
 * parsed as a CinemaDetailResponse and reaches the presenter.
 */
package com.quanonix.ticket.biz.service.impl;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.CinemaDetailMo;
import com.quanonix.ticket.biz.request.CinemaDetailRequest;
import com.quanonix.ticket.biz.response.CinemaDetailResponse;
import com.quanonix.ticket.biz.service.CinemaDetailService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class CinemaDetailServiceImpl extends CinemaDetailService {

    @Override
    public void getCinemaDetail(int shawshankId, String cinemaLinkId, ShawshankCallback2<CinemaDetailMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        CinemaDetailRequest request = new CinemaDetailRequest();
        request.cinemaLinkId = cinemaLinkId;
        // The link id is not checked here, so a null cinemaLinkId is sent as given, and only the
        // presenter hears the outcome.
        shawshank.asyncRequest(new ApiRequest(request, CinemaDetailResponse.class, true, RequestCodes.CINEMA_CODE, presenter));
    }
}
