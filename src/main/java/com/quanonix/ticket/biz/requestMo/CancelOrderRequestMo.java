/*
 * Wraps a cancel request: the constructor fills in orderId and orderType, and getRequest returns
 * that same instance each time.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.CancelOrderRequest;

public class CancelOrderRequestMo {
    private CancelOrderRequest request = new CancelOrderRequest();

    public CancelOrderRequestMo(String orderId, String orderType) {
        request.orderId = orderId;
        request.orderType = orderType;
    }

    public CancelOrderRequest getRequest() {
        return request;
    }
}
