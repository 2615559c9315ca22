/*
 * Declares the schedule-list call, whose request comes from a ScheduleListRequestBuilder. The
 * declared IllegalArgumentException is unchecked, so callers need not catch it.
 */
package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.ScheduleListMo;
import com.quanonix.ticket.biz.requestMo.ScheduleListRequestBuilder;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public abstract class ScheduleService extends ShawshankService {


    //排期列表
    public abstract void getScheduleList(int shawshankId, ScheduleListRequestBuilder scheduleListBuilder, ShawshankCallback2<ScheduleListMo> presenter)throws IllegalArgumentException;



}
