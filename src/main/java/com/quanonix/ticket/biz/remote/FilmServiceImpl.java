/*
 * Fetches the films of a city. The city code is wrapped in a new FilmListRequest, sent through the
 * Shawshank for the id under MOVIE_CODE, and the parsed list goes to the presenter.
 */
package com.quanonix.ticket.biz.remote;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.FilmSimpleMo;
import com.quanonix.ticket.biz.request.FilmListRequest;
import com.quanonix.ticket.biz.response.FilmListResponse;
import com.quanonix.ticket.biz.service.FilmService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

import java.util.List;

public class FilmServiceImpl extends FilmService {

    @Override
    public void getFilmList(int shawshankId, String cityCode, ShawshankCallback2<List<FilmSimpleMo>> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        // The request is built here from the city code alone, not passed in ready-made.
        FilmListRequest request = new FilmListRequest();
        request.cityCode = cityCode;
        shawshank.asyncRequest(new ApiRequest(request, FilmListResponse.class, true, RequestCodes.MOVIE_CODE, presenter));
    }
}
