/*
 * Sends the cinema-side requests. Each method takes the Shawshank that prepareShawshank returns
 * for the id and queues one ApiRequest. That request carries the request object, the response
 * class to parse into, a flag and a request code, and the parsed data goes to the presenter
 * callback. The presenter's type parameter is the data the call delivers, from a list of cinemas
 * to a CitiesMo.
 */
package com.quanonix.ticket.biz.remote;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.ActivitySimpleMo;
import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.biz.model.DateCinemasMo;
import com.quanonix.ticket.biz.request.ActivityListRequest;
import com.quanonix.ticket.biz.request.CinemaListByFilmRequest;
import com.quanonix.ticket.biz.model.CitiesMo;
import com.quanonix.ticket.biz.request.CityListRequest;
import com.quanonix.ticket.biz.requestMo.CinemaListRequest;
import com.quanonix.ticket.biz.response.ActivityListResponse;
import com.quanonix.ticket.biz.response.CinemaListByFilmResponse;
import com.quanonix.ticket.biz.response.CinemaListResponse;
import com.quanonix.ticket.biz.response.CitiesResponse;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

import java.util.List;

public class CinemaServiceImpl extends CinemaService {

    @Override
    public void getCinemaList(int shawshankId, CinemaListRequest request, ShawshankCallback2<List<CinemaMo>> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        // Tagged CINEMA_LIST_CODE, and the presenter receives the plain List<CinemaMo>.
        shawshank.asyncRequest(new ApiRequest(request, CinemaListResponse.class, true, RequestCodes.CINEMA_LIST_CODE, presenter));
    }

    @Override
    public void getCinemaListByFilm(int shawshankId, CinemaListByFilmRequest request, ShawshankCallback2<List<DateCinemasMo>> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        // Cinemas for a film go under SHOW_CODE rather than the cinema-list code, and they come
        // grouped by date as DateCinemasMo.
        shawshank.asyncRequest(new ApiRequest(request, CinemaListByFilmResponse.class, true, RequestCodes.SHOW_CODE, presenter));
    }

    @Override
    public void getActivityList(int shawshankId, ActivityListRequest request, ShawshankCallback2<List<ActivitySimpleMo>> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        // The activity list is sent under ACTIVITY_DETAIL_CODE.
        shawshank.asyncRequest(new ApiRequest(request, ActivityListResponse.class, true, RequestCodes.ACTIVITY_DETAIL_CODE, presenter));
    }

    @Override
    public void getCities(int shawshankId, ShawshankCallback2<CitiesMo> presenter) {
        // Needs no input from the caller, so a new CityListRequest is built here on each call.
        prepareShawshank(shawshankId).asyncRequest(new ApiRequest(new CityListRequest(), CitiesResponse.class, true, RequestCodes.CITY_CODE, presenter));
    }
}
