package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 订单退款
 */
public class RefundOrderResponse extends BaseResponseEx<BaseMo> {
}
