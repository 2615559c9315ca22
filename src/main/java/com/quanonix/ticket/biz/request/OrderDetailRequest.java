/*
 * Request for one order's detail by orderId and orderType, version 1.0, with NEED_LOGIN true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 获取单个订单信息
 */
public class OrderDetailRequest extends BaseRequest {

    public String API_NAME = "ykse.order.getOrderDetail";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String orderId;
    public String orderType;
}
