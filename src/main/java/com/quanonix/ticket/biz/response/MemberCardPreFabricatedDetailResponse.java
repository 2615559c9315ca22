package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.MemberCardPreFabricatedDetailMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 会员卡产品详情
 */
public class MemberCardPreFabricatedDetailResponse extends BaseResponseEx<MemberCardPreFabricatedDetailMo> {
}
