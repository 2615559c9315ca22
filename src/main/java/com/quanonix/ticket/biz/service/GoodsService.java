package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.GoodsMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 * 商品服务接口
 */
public abstract class GoodsService extends ShawshankService {

    // 查询商品数据
    public abstract void getGoodsList(int shawshankId, String cinemaLinkId, String seatIds, ShawshankCallback2<GoodsMo> presenter);


}
