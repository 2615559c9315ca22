/*
 * Request for creating a snack order. The upper-case fields fix the API name, version and login
 * need. GoodsOrderRequestBuilder fills the other fields from its constructor.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 小卖订单创建
 */
public class CreateGoodsOrderRequest extends BaseRequest {


    /**
     * API_NAME : ykse.order.createGoodsOrder
     * VERSION : 1.0
     * NEED_LOGIN : true
     * goodsParams : {"S867ea9f6169044e8":24}
     * payToolId : 10015
     * totalPrice : 24
     */

    public String API_NAME = "ykse.order.createGoodsOrder";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    /**
     * Holds the same card number that the builder also puts into the member-card payment request.
     */
    public String cardNumber;
    public String cinemaLinkId;
    public String goodsParams;
    public String mobile;
    public String payToolId;
    public String totalPrice;

}
