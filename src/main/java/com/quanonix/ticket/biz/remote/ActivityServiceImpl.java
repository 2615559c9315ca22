/*
 * Sends the two activity calls of ActivityService through a Shawshank instance. Each method gets
 * the Shawshank for shawshankId from the inherited prepareShawshank, fills a request object and
 * queues it with asyncRequest. The request goes as an ApiRequest that carries the response class
 * to parse, a RequestCodes constant and the presenter that receives the parsed result.
 */
package com.quanonix.ticket.biz.remote;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.ActivityDetailMo;
import com.quanonix.ticket.biz.model.AdvertisementMo;
import com.quanonix.ticket.biz.request.ActivityDetailRequest;
import com.quanonix.ticket.biz.request.GetAdvertisementRequest;
import com.quanonix.ticket.biz.response.ActivityDetailResponse;
import com.quanonix.ticket.biz.response.AdvertisementResponse;
import com.quanonix.ticket.biz.service.ActivityService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class ActivityServiceImpl extends ActivityService {

    @Override
    public void getActivityDetail(int shawshankId,String activityId, String cinemaLinkId, ShawshankCallback2<ActivityDetailMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        ActivityDetailRequest activityDetailRequest = new ActivityDetailRequest();
        activityDetailRequest.activityId = activityId;
        activityDetailRequest.cinemaLinkId = cinemaLinkId;
        shawshank.asyncRequest(new ApiRequest(activityDetailRequest, ActivityDetailResponse.class, true, RequestCodes.ACTIVITY_DETAIL_CODE, presenter));

    }

    @Override
    public void getAdvertisement(int shawshankId,ShawshankCallback2<AdvertisementMo> presenter) throws IllegalArgumentException {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        GetAdvertisementRequest getAdvertisementRequest = new GetAdvertisementRequest();
        // No field is set on the advertisement request, so only the code and the response class
        // set this call apart. The throws clause names an unchecked exception, which an override
        // may add even though the abstract method does not declare it.
        shawshank.asyncRequest(new ApiRequest(getAdvertisementRequest, AdvertisementResponse.class, true, RequestCodes.ADVERTISEMENT_CODE, presenter));
    }
}
