package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 支付信息
 */
public class GetPayInfoResponse extends BaseResponseEx<PayInfoMo> {
}
