/*
 * Maps the caller's argument names onto the request's field names in the constructor: password
 * becomes cardPassword, memberName cardUserName, idCardNo idCard and mobile cardMobile. A change
 * made to a returned request also shows in later build results.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.MemberCardBindRequest;

/**
 * Holds a bind request; build returns that same instance.
 */
public class MemberCardBindRequestBuilder {
    private MemberCardBindRequest request = new MemberCardBindRequest();

    public MemberCardBindRequestBuilder(String cinemaLinkId, String cardNumber, String password, String memberName, String idCardNo,
                                  String mobile) {
        request.cinemaLinkId = cinemaLinkId;
        request.cardNumber = cardNumber;
        request.cardPassword = password;
        request.cardUserName = memberName;
        request.idCard = idCardNo;
        request.cardMobile = mobile;
    }

    public MemberCardBindRequest build() {
        return request;
    }
}
