package com.quanonix.ticket.biz.remote;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.FilmDetailMo;
import com.quanonix.ticket.biz.requestMo.FilmDetailRequest;
import com.quanonix.ticket.biz.response.FilmDetailResponse;
import com.quanonix.ticket.biz.service.FilmDetailService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class FilmDetailServiceImpl extends FilmDetailService {

    @Override
    public void queryFilmDetail(int shawshankId, FilmDetailRequest request, ShawshankCallback2<FilmDetailMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        shawshank.asyncRequest(new ApiRequest(request, FilmDetailResponse.class, true, RequestCodes.MOVIE_CODE, presenter));
    }
}
