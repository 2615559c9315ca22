/*
 * Sends the home banner list request. getBannerList gets the Shawshank for shawshankId, puts
 * cityCode in a BannerListRequest and queues it as an ApiRequest whose presenter receives a List
 * of BannerMo.
 */
package com.quanonix.ticket.biz.remote;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.BannerMo;
import com.quanonix.ticket.biz.request.BannerListRequest;
import com.quanonix.ticket.biz.response.BannerListResponse;
import com.quanonix.ticket.biz.service.BannerService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

import java.util.List;

public class BannerServiceImpl extends BannerService {
    @Override
    public void getBannerList(int shawshankId, String cityCode, ShawshankCallback2<List<BannerMo>> presenter) throws IllegalArgumentException {
        final Shawshank shawshank = prepareShawshank(shawshankId);

        BannerListRequest bannerListRequest = new BannerListRequest();
        // cityCode is copied as given, with no null check and no default city filled in here.
        bannerListRequest.cityCode=cityCode;
        shawshank.asyncRequest(new ApiRequest(bannerListRequest, BannerListResponse.class, true, RequestCodes.BANNER_LIST_CODE, presenter));
    }
}
