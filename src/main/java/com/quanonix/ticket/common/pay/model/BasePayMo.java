package com.quanonix.ticket.common.pay.model;

import java.io.Serializable;

/**
 * What the server gives for paying an order: the order, the pay method, the payload for the pay
 * tool (result) and, for a member-card payment, the card and its cinema.
 * orderSuccessNotPayYet: the order exists but is not paid yet; isWEIXINNeedToBackCheck: its WeChat
 * payment is still to be checked.
 */
public class BasePayMo implements Serializable {
    public String orderId;

    public String payMethod;

    public String type;

    public String result;

    public String cardNumber;

    public String cardCinemaLinkId;

    public boolean orderSuccessNotPayYet;

    public boolean isWEIXINNeedToBackCheck;
}
