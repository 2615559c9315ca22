package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 会员卡充值; pay in fen, amountTimes stays null (not sent) unless positive
 */
public class MemberCardRechargeRequest extends BaseRequest {

    public String API_NAME = "ykse.card.recharge";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String cardNumber;
    public String pay;
    public String payToolId;
    public Integer amountTimes;
}
