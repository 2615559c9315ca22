/*
 * Request for one member card's information, given the cinema, card number and card password;
 * NEED_LOGIN is true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 会员卡信息, checked with the card's password
 */
public class MemberCardRequest extends BaseRequest {

    public String API_NAME = "ykse.card.getCard";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String cardNumber;
    public String cardPassword;
}
