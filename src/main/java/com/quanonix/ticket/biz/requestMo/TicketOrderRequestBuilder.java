/*
 * Turns the checkout arguments into two objects: the ticket-order creation request and a
 * member-card payment request. Both are filled once, in the constructor, and the getters return
 * those same instances, so a caller can send the order and pay by card with matching cinema and
 * card values. Most arguments are copied one-to-one into same-named request fields.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.CreateTicketOrderRequest;
import com.quanonix.ticket.common.pay.model.MemberCardPayRequest;

public class TicketOrderRequestBuilder {
    private CreateTicketOrderRequest request = new CreateTicketOrderRequest();
    private MemberCardPayRequest memberCardRequest;

    public TicketOrderRequestBuilder(String privilegeId, String cinemaLinkId, String scheduleId, String scheduleKey, String lockOrderId, String seatIds,
                                     String payToolId, String payCardNumber, String totalPrice, String mobile, String goodsParams, String payMethod,
                                     String couponCodeParams, String cardCinemaLinkId, String orderType) {

        request.privilegeId = privilegeId;
        request.cinemaLinkId = cinemaLinkId;
        request.scheduleId = scheduleId;
        request.scheduleKey = scheduleKey;
        request.lockOrderId = lockOrderId;
        request.seatIds = seatIds;
        request.payToolId = payToolId;
        request.totalPrice = totalPrice;
        request.mobile = mobile;
        request.goodsParams = goodsParams;
        // The ticket request calls the card payCardNumber. The payment request receives the same
        // value below as cardNumber.
        request.payCardNumber = payCardNumber;
        request.payMethod = payMethod;
        request.couponCodeParams = couponCodeParams;

        memberCardRequest = new MemberCardPayRequest();
        // cinemaLinkId is shared by both objects. cardCinemaLinkId and orderType go only into the
        // payment request.
        memberCardRequest.cinemaLinkId = cinemaLinkId;
        memberCardRequest.cardCinemaLinkId = cardCinemaLinkId;
        memberCardRequest.cardNumber = payCardNumber;
        memberCardRequest.orderType = orderType;

    }

    public CreateTicketOrderRequest getRequest() {
        return request;
    }

    public MemberCardPayRequest getMemberCardRequest() {
        return memberCardRequest;
    }
}
