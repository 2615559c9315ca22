package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.CitiesMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 * 城市服务接口
 */
public abstract class CityService extends ShawshankService {

    //城市列表
    public abstract void getCities(int shawshankId, ShawshankCallback2<CitiesMo> presenter);
}
