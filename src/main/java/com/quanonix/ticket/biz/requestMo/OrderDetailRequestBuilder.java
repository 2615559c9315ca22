/*
 * Wraps one OrderDetailRequest whose order id and type are set by separate setters. getRequest
 * returns that same instance, so later setter calls still change it.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.OrderDetailRequest;

public class OrderDetailRequestBuilder {
    private OrderDetailRequest request = new OrderDetailRequest();

    public void setOrderId(String orderId) {
        request.orderId = orderId;
    }

    public void setOrderType(String type) {
        request.orderType = type;
    }

    public OrderDetailRequest getRequest() {
        return request;
    }
}
