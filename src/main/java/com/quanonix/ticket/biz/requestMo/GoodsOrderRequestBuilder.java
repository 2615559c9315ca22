/*
 * Turns one set of order arguments into two objects: the snack-order creation request and a
 * member-card payment request. Both are filled once, in the constructor, and the getters return
 * those same instances.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.CreateGoodsOrderRequest;
import com.quanonix.ticket.common.pay.model.MemberCardPayRequest;

public class GoodsOrderRequestBuilder {
    private CreateGoodsOrderRequest request = new CreateGoodsOrderRequest();
    private MemberCardPayRequest memberCardRequest;

    public GoodsOrderRequestBuilder(String cinemaLinkId, String mobile, String goodsParams, String payToolId, String totalPrice, String cardCinemaLinkId, String cardNumber, String type) {
        // cardNumber and cinemaLinkId go into both objects. cardCinemaLinkId and type go only into
        // the payment request, as cardCinemaLinkId and orderType.
        request.cardNumber = cardNumber;
        request.cinemaLinkId = cinemaLinkId;
        request.mobile = mobile;
        request.goodsParams = goodsParams;
        request.payToolId = payToolId;
        request.totalPrice = totalPrice;

        // Built here rather than where the field is declared, so it exists only once the
        // constructor has run.
        memberCardRequest = new MemberCardPayRequest();
        memberCardRequest.cinemaLinkId = cinemaLinkId;
        memberCardRequest.cardCinemaLinkId = cardCinemaLinkId;
        memberCardRequest.cardNumber = cardNumber;
        memberCardRequest.orderType = type;
    }

    public CreateGoodsOrderRequest getRequest() {
        return request;
    }

    public MemberCardPayRequest getMemberCardRequest() {
        return memberCardRequest;
    }
}
