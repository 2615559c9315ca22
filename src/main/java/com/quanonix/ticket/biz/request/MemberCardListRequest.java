package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 绑定的会员卡列表; a null cinemaLinkId lists the cards of every cinema
 */
public class MemberCardListRequest extends BaseRequest {

    public String API_NAME = "ykse.card.getCards";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
}
