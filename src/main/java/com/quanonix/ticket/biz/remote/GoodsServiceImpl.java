/*
 * Sends the goods list request. getGoodsList gets the Shawshank for shawshankId, copies
 * cinemaLinkId and seatIds into a GoodsListRequest and queues it as an ApiRequest tagged
 * GOODS_LIST_CODE, with the GoodsMo result going to presenter.
 */
package com.quanonix.ticket.biz.remote;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.GoodsMo;
import com.quanonix.ticket.biz.request.GoodsListRequest;
import com.quanonix.ticket.biz.response.GoodsListResponse;
import com.quanonix.ticket.biz.service.GoodsService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class GoodsServiceImpl extends GoodsService {

    @Override
    public void getGoodsList(int shawshankId, String cinemaLinkId, String seatIds, ShawshankCallback2<GoodsMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        GoodsListRequest goodsListRequest  = new GoodsListRequest();
        goodsListRequest.cinemaLinkId = cinemaLinkId;
        // seatIds travels as one string, and nothing here splits, trims or validates it.
        goodsListRequest.seatIds = seatIds;
        shawshank.asyncRequest(new ApiRequest(goodsListRequest, GoodsListResponse.class, true, RequestCodes.GOODS_LIST_CODE, presenter));
    }
}
