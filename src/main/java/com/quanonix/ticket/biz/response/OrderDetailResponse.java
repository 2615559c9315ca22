package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.OrderMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 单个订单信息
 */
public class OrderDetailResponse extends BaseResponseEx<OrderMo> {
}
