package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.ActivityDetailMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 活动详情
 */
public class ActivityDetailResponse extends BaseResponseEx<ActivityDetailMo> {
}
