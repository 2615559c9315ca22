/*
 * Parameterless request listing the unpaid orders, version 1.0, with NEED_LOGIN set to true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 未支付的订单
 */
public class UnpaidOrdersRequest extends BaseRequest {

    public String API_NAME = "ykse.order.getUnpaidOrders";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
}
