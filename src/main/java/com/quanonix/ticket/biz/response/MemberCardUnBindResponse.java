package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 取消绑定会员卡
 */
public class MemberCardUnBindResponse extends BaseResponseEx<BaseMo> {
}
