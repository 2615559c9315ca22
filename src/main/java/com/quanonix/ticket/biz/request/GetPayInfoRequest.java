package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 支付信息: privileges, member cards and pay tools for an order (seatIds "s1|s2", goodsParams "id-n|id-n")
 */
public class GetPayInfoRequest extends BaseRequest {

    public String API_NAME = "ykse.order.getPayInfo";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String filmId;
    public String hallId;
    public String scheduleId;
    public String scheduleKey;
    public String seatIds;
    public String goodsParams;
}
