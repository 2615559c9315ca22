package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 会员卡信息
 */
public class MemberCardResponse extends BaseResponseEx<MemberCardMo> {
}
