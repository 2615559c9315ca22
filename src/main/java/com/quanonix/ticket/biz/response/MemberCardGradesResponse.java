package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.MemberCardGradeMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

import java.util.List;

/**
 * 会员卡等级
 */
public class MemberCardGradesResponse extends BaseResponseEx<List<MemberCardGradeMo>> {
}
