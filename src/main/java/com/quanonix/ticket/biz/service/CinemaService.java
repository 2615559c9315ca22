package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.CinemaMo;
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

    //城市列表
    public abstract void getCities(int shawshankId, ShawshankCallback2<CitiesMo> presenter);
}
