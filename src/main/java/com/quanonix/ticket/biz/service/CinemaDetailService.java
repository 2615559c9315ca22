package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.CinemaDetailMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 * 影院详情服务接口
 */
public abstract class CinemaDetailService extends ShawshankService {

    //影院详情
    public abstract void getCinemaDetail(int shawshankId, String cinemaLinkId, ShawshankCallback2<CinemaDetailMo> presenter);
}
