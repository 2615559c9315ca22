package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * 排期列表
 */
public class ScheduleListMo extends BaseMo implements Serializable {
}
