/*
 * Sends a film's detail request, its comment-page request and the add-comment request. Each goes
 * through the Shawshank for the given id as one ApiRequest, which names the response class to
 * parse and MOVIE_CODE as its code, and the parsed result goes to the presenter.
 */
package com.quanonix.ticket.biz.remote;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.model.FilmCommentListMo;
import com.quanonix.ticket.biz.model.FilmDetailMo;
import com.quanonix.ticket.biz.request.AddFilmCommentRequest;
import com.quanonix.ticket.biz.request.FilmCommentListRequest;
import com.quanonix.ticket.biz.requestMo.FilmDetailRequest;
import com.quanonix.ticket.biz.response.AddFilmCommentResponse;
import com.quanonix.ticket.biz.response.FilmCommentListResponse;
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

    @Override
    public void queryCommentList(int shawshankId, FilmCommentListRequest request, ShawshankCallback2<FilmCommentListMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        // Shares MOVIE_CODE with the detail and add-comment calls, so the code alone does not tell
        // these three calls apart.
        shawshank.asyncRequest(new ApiRequest(request, FilmCommentListResponse.class, true, RequestCodes.MOVIE_CODE, presenter));
    }

    @Override
    public void addComment(int shawshankId, AddFilmCommentRequest request, ShawshankCallback2<BaseMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        // Adding a comment yields no data, hence a plain BaseMo callback.
        shawshank.asyncRequest(new ApiRequest(request, AddFilmCommentResponse.class, true, RequestCodes.MOVIE_CODE, presenter));
    }
}
