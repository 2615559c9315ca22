package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 会员卡订单 (the outcome of an application or a recharge)
 */
public class MemberCardGetCardOrder extends BaseRequest {

    public String API_NAME = "ykse.card.getCardOrder";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cardOrderId;
    public String cinemaLinkId;
}
