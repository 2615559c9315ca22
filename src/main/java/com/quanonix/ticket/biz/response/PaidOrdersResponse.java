package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.OrderListMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 已支付的订单
 */
public class PaidOrdersResponse extends BaseResponseEx<OrderListMo> {
}
