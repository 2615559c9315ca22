package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.model.FilmCommentListMo;
import com.quanonix.ticket.biz.model.FilmDetailMo;
import com.quanonix.ticket.biz.request.AddFilmCommentRequest;
import com.quanonix.ticket.biz.request.FilmCommentListRequest;
import com.quanonix.ticket.biz.requestMo.FilmDetailRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 * 电影详情服务接口
 */
public abstract class FilmDetailService extends ShawshankService {

    //电影详情
    public abstract void queryFilmDetail(int shawshankId, FilmDetailRequest request, ShawshankCallback2<FilmDetailMo> presenter);

    //影评列表
    public abstract void queryCommentList(int shawshankId, FilmCommentListRequest request, ShawshankCallback2<FilmCommentListMo> presenter);

    //发表影评
    public abstract void addComment(int shawshankId, AddFilmCommentRequest request, ShawshankCallback2<BaseMo> presenter);
}
