package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.GetCardOrderMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 会员卡订单信息
 */
public class GetCardOrderResponse extends BaseResponseEx<GetCardOrderMo> {
}
