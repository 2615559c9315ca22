/*
 * Request that cancels one order, named by orderId and orderType; the account must be logged in.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 订单取消
 */
public class CancelOrderRequest extends BaseRequest {

    public String API_NAME = "ykse.order.cancel";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String orderId;
    public String orderType;
}
