package com.quanonix.ticket.app.presenter.vModel;

/**
 * Order types as the server names them (OrderMo.orderType), and the member-card pay method.
 */
public class OrderStatus {
    public static final String TICKET_TYPE = "TICKET";
    public static final String BILL_TYPE = "PACKAGE";
    public static final String GOODS_TYPE = "GOODS";
    public static final String CARD_PAY = "CARD";
}
