package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.RefundOrderRequest;

public class RefundOrderRequestBuilder {
    private RefundOrderRequest request = new RefundOrderRequest();

    public RefundOrderRequestBuilder(String cinemaId, String type, String orderId) {
        // The argument named cinemaId goes into the request's cinemaLinkId.
        request.cinemaLinkId = cinemaId;
        request.orderType = type;
        request.orderId = orderId;
    }

    public RefundOrderRequest getRequest() {
        return request;
    }
}
