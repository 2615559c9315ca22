package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.MemberCardRecordMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

import java.util.List;

/**
 * 会员卡记录
 */
public class MemberCarRecordsResponse extends BaseResponseEx<List<MemberCardRecordMo>> {
}
