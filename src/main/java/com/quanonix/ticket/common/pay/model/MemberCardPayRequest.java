package com.quanonix.ticket.common.pay.model;

import com.quanonix.ticket.common.shawshank.BaseRequest;

import java.io.Serializable;

/**
 * What a member-card payment of an order needs: the card, its cinema and the order. CARDPay sends it
 * to the server as it stands.
 */
public class MemberCardPayRequest extends BaseRequest implements Serializable {
    public String API_NAME = "ykse.pay.cardPay";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String cardCinemaLinkId;
    public String cardNumber;
    public String orderId;
    public String orderType;
}
