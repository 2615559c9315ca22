package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.BannerMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

import java.util.List;

/**
 * 首页status滚动接口
 */
public abstract class BannerService extends ShawshankService {

    //首页status滚动接口
    public abstract void getBannerList(int shawshankId, String cityCode,ShawshankCallback2<List<BannerMo>> presenter)throws IllegalArgumentException;

}
