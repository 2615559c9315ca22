/*
 * Request for the card product detail of one grade at one cinema, given cinemaLinkId and gradeId;
 * NEED_LOGIN is false.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 会员卡产品详情 of one grade
 */
public class MemberCardPreFabricatedDetailRequest extends BaseRequest {

    public String API_NAME = "ykse.card.getPreFabricatedDetail";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String cinemaLinkId;
    public String gradeId;
}
