package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.ActivitySimpleMo;
import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.biz.model.DateCinemasMo;
import com.quanonix.ticket.biz.request.ActivityListRequest;
import com.quanonix.ticket.biz.request.CinemaListByFilmRequest;
import com.quanonix.ticket.biz.model.CitiesMo;
import com.quanonix.ticket.biz.requestMo.CinemaListRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

import java.util.List;

/**
 * 影院服务接口
 */
public abstract class CinemaService extends ShawshankService {

    //影院列表
    public abstract void getCinemaList(int shawshankId, CinemaListRequest request, ShawshankCallback2<List<CinemaMo>> presenter);

    //影片的影院列表, by date
    public abstract void getCinemaListByFilm(int shawshankId, CinemaListByFilmRequest request, ShawshankCallback2<List<DateCinemasMo>> presenter);

    //影院的活动
    public abstract void getActivityList(int shawshankId, ActivityListRequest request, ShawshankCallback2<List<ActivitySimpleMo>> presenter);

    //城市列表
    public abstract void getCities(int shawshankId, ShawshankCallback2<CitiesMo> presenter);
}
