/*
 * Request to apply for a cinema's member card and pay for it at once; balance, cardCost and
 * membershipFee are fen held in strings.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 会员卡申请并支付 (amounts in fen)
 */
public class MemberCardApplyPayRequest extends BaseRequest {

    public String API_NAME = "ykse.card.applyAndPay";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String cardNumber;
    public String cardPassword;
    public String balance;
    public String cardCost;
    public String membershipFee;
    /**
     * consumeTimes is a boxed Integer, so unlike an int it can stay null.
     */
    public Integer consumeTimes;
    public String gradeId;
    public String usePolicyId;
    public String idCard;
    public String cardMobile;
    public String cardUserName;
    public String payToolId;
}
