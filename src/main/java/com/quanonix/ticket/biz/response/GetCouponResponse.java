package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.CouponMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 主动拉取红包
 */
public class GetCouponResponse extends BaseResponseEx<CouponMo> {
}
