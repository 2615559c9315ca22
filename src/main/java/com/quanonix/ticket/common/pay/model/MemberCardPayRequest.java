package com.quanonix.ticket.common.pay.model;

import java.io.Serializable;

/**
 * What a member-card payment of an order needs: the card, its cinema and the order.
 */
public class MemberCardPayRequest implements Serializable {
    public String cinemaLinkId;
    public String cardCinemaLinkId;
    public String cardNumber;
    public String orderId;
    public String orderType;
}
