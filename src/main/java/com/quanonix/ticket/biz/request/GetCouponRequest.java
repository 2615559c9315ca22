package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 主动拉取红包: one coupon code checked against one seat of the locked order
 */
public class GetCouponRequest extends BaseRequest {

    public String API_NAME = "ykse.order.getCoupon";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String type;
    public String couponCode;
    public String lockOrderId;
    public String scheduleId;
    public String scheduleKey;
    public String seatId;
    public String price;
}
