/*
 * Wraps one date's DateSchedulesMo and, at construction, turns every non-empty schedule into a
 * ScheduleVo stamped with that date, in source order and without any cap.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.DateSchedulesMo;
import com.quanonix.ticket.biz.model.ScheduleMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DateSchedulesVo extends BaseVo<DateSchedulesMo> implements Serializable {
    private List<ScheduleVo> scheduleVoList;

    public DateSchedulesVo(DateSchedulesMo dateSchedulesMo) {
        super(dateSchedulesMo);
        classifyDateSchedeule();
    }

    public void classifyDateSchedeule(){
        if(!CommonUtils.getInstance().isEmpty(mo) && !CommonUtils.getInstance().isEmpty(mo.schedules)){
            scheduleVoList = new ArrayList<>();
            for(ScheduleMo scheduleMo : mo.schedules){
                if(!CommonUtils.getInstance().isEmpty(scheduleMo)){
                    ScheduleVo scheduleVo = new ScheduleVo(scheduleMo);
                    // Unlike CinemaVo, no more-schedules marker is added here; each schedule
                    // simply gets this list's date copied in.
                    scheduleVo.date = getDate();
                    scheduleVoList.add(scheduleVo);
                }
            }
        }
    }

    public String getDateTags(){
        return mo.dateTag;
    }

    public String getDate(){
        return mo.date;
    }


    /**
     * Null when the model or its schedules are empty.
     */
    public List<ScheduleVo> getScheduleVoList() {
        return scheduleVoList;
    }
}
