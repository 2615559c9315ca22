/*
 * Fills a RefundOrderRequest once, in the constructor, with the cinema link id, order type and
 * order id. getRequest returns that same instance on every call.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.RefundOrderRequest;

public class RefundOrderRequestBuilder {
    private RefundOrderRequest request = new RefundOrderRequest();

    public RefundOrderRequestBuilder(String cinemaLinkId, String type, String orderId) {
        request.cinemaLinkId = cinemaLinkId;
        request.orderType = type;
        request.orderId = orderId;
    }

    public RefundOrderRequest getRequest() {
        return request;
    }
}
