/*
 * Keeps the eight coupon query values of one order as private fields and copies them into a fresh
 * GetCouponRequest on each getRequest call. Between calls, callers change only the coupon code, or
 * the code and the price together. The other six values stay as the constructor set them. Because
 * each call builds a new request, a request already sent does not change when the setters run
 * later.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.GetCouponRequest;

import java.io.Serializable;

/**
 * The coupon query of one order, kept across screens (it goes through a Bundle). The code and the
 * price change per coupon tried; getRequest builds a request from the current values.
 */
public class GetCouponRequestMo implements Serializable {
    /**
     * All eight fields are Strings, so the object serializes as a whole with no custom code.
     */
    private String cinemaLinkId;
    private String type;
    private String couponCode;
    private String lockOrderId;
    private String scheduleId;
    private String scheduleKey;
    private String seatId;
    private String price;

    public GetCouponRequestMo(String cinemaLinkId, String type, String couponCode, String lockOrderId, String scheduleId,
                              String scheduleKey, String seatId, String price) {
        this.cinemaLinkId = cinemaLinkId;
        this.type = type;
        this.couponCode = couponCode;
        this.lockOrderId = lockOrderId;
        this.scheduleId = scheduleId;
        this.scheduleKey = scheduleKey;
        this.seatId = seatId;
        this.price = price;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponCodeAndPrice(String couponCode, String price) {
        this.couponCode = couponCode;
        this.price = price;
    }

    public GetCouponRequest getRequest() {
        GetCouponRequest request = new GetCouponRequest();
        request.cinemaLinkId = cinemaLinkId;
        request.type = type;
        request.couponCode = couponCode;
        request.lockOrderId = lockOrderId;
        request.scheduleId = scheduleId;
        request.scheduleKey = scheduleKey;
        request.seatId = seatId;
        request.price = price;
        return request;
    }
}
