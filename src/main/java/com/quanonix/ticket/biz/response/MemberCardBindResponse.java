package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 绑定会员卡
 */
public class MemberCardBindResponse extends BaseResponseEx<String> {
}
