package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 影票订单创建
 */
public class CreateTicketOrderRequest extends BaseRequest {

    /**
     * API_NAME : ykse.order.createTicketOrder
     * VERSION : 1.0
     * NEED_LOGIN : true
     * cinemaLinkId : M101001
     * payCardNumber :
     * payToolId :
     * goodsParams : 小卖列表
     * seatIds : 座位
     * scheduleKey :
     */

    public String API_NAME = "ykse.order.createTicketOrder";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    /**
     * Every field stays null until TicketOrderRequestBuilder copies it in. The same card number
     * also goes into the member-card pay request.
     */
    public String cinemaLinkId;
    public String mobile;
    public String payCardNumber;
    public String payToolId;
    public String goodsParams;
    public String seatIds;
    public String scheduleId;
    public String lockOrderId;
    public String scheduleKey;
    public String couponCodeParams;//特殊优惠字符串
    public String payMethod;//付款方式
    public String privilegeId;//特权ID
    public String totalPrice;
}
