package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.OrderResultMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 影票订单创建
 */
public class CreateTicketOrderResponse extends BaseResponseEx<OrderResultMo> {
}
