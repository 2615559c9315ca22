package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.MemberCardApplyPayMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 会员卡申请并支付
 */
public class MemberCardApplyPayResponse extends BaseResponseEx<MemberCardApplyPayMo> {
}
