/*
 * Request to bind one cinema's member card, given its number and password plus the holder's name,
 * id card and mobile; NEED_LOGIN is true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 绑定会员卡
 */
public class MemberCardBindRequest extends BaseRequest {

    public String API_NAME = "ykse.card.bind";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String cardNumber;
    public String cardPassword;
    public String cardUserName;
    public String idCard;
    public String cardMobile;
}
