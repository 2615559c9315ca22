package com.quanonix.ticket.biz.remote;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.CitiesMo;
import com.quanonix.ticket.biz.request.CitiesRequest;
import com.quanonix.ticket.biz.response.CitiesResponse;
import com.quanonix.ticket.biz.service.CityService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class CityServiceImpl extends CityService {

    @Override
    public void getCities(int shawshankId, ShawshankCallback2<CitiesMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        shawshank.asyncRequest(new ApiRequest(new CitiesRequest(), CitiesResponse.class, true, RequestCodes.CITY_CODE, presenter));
    }
}
