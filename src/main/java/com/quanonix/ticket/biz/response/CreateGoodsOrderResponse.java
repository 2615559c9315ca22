package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.OrderResultMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 小卖订单创建
 */
public class CreateGoodsOrderResponse extends BaseResponseEx<OrderResultMo> {
}
