/*
 * Request for the member card grades one cinema offers, picked by cinemaLinkId; NEED_LOGIN is
 * false.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 会员卡等级 of a cinema
 */
public class MemberCardGradesRequest extends BaseRequest {

    public String API_NAME = "ykse.card.getGrades";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String cinemaLinkId;
}
