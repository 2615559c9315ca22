/*
 * Request to unbind a member card, given the cinema, card number and card password; NEED_LOGIN is
 * true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 取消绑定会员卡
 */
public class MemberCardUnBindRequest extends BaseRequest {

    public String API_NAME = "ykse.card.unbind";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String cardNumber;
    public String cardPassword;
}
