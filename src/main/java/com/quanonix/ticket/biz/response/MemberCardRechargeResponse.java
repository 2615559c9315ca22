package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.MemberCardRechargeMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 会员卡充值
 */
public class MemberCardRechargeResponse extends BaseResponseEx<MemberCardRechargeMo> {
}
