package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 小卖列表
 */
public class GoodsListRequest extends BaseRequest {


    /**
     * API_NAME : ykse.goods.getGoodses
     * NEED_LOGIN : true
     * VERSION : 1.0
     * cinemaLinkId : M101001
     * seatIds : 1F04
     */

    public String API_NAME = "ykse.goods.getGoodses";
    public boolean NEED_LOGIN = true;
    public String VERSION = "1.0";
    public String cinemaLinkId;
    /**
     * Defaults to empty rather than null, so the field is still set when no seats are given.
     */
    public String seatIds = "";
}
