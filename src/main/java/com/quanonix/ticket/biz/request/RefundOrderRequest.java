/*
 * Request to refund an order, named by orderId and orderType at cinemaLinkId; NEED_LOGIN is true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 订单退款
 */
public class RefundOrderRequest extends BaseRequest {

    public String API_NAME = "ykse.order.refund";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String orderType;
    public String orderId;
}
