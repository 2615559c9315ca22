package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

import java.util.List;

/**
 * 绑定的会员卡列表
 */
public class MemberCardListResponse extends BaseResponseEx<List<MemberCardMo>> {
}
