package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.ScheduleListMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 排期列表
 */
public class ScheduleListResponse extends BaseResponseEx<ScheduleListMo> {
}
