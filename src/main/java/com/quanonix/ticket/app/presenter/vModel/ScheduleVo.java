/*
 * Wraps one screening for the view, reading film, hall, tag, price and time fields straight from
 * its model. Besides those it carries a public date field and a more-schedules flag, both set by
 * callers after construction.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.ScheduleMo;

import java.io.Serializable;

/**
 * 场次. A null mo stands for the "more schedules" entry, which carries only the date and the flag.
 */
public class ScheduleVo extends BaseVo<ScheduleMo> implements Serializable {
    public String date;
    /**
     * False unless setMoreSchedule(true) is called, since that is a boolean field's default.
     */
    private boolean moreSchedule;

    public ScheduleVo(ScheduleMo mo) {
        super(mo);
    }

    public void setMoreSchedule(boolean moreSchedule) {
        this.moreSchedule = moreSchedule;
    }

    public boolean isMoreSchedule() {
        return moreSchedule;
    }

    /**
     * This and every getter below dereferences mo, so none of them may be called on the
     * more-schedules entry, whose mo is null.
     */
    public String getScheduleId() {
        return mo.scheduleId;
    }

    public String getScheduleKey() {
        return mo.scheduleKey;
    }

    public String getFilmId() {
        return mo.filmId;
    }

    public String getFilmName() {
        return mo.filmName;
    }

    public String getFilmLang() {
        return mo.filmLang;
    }

    public String getFilmVersion() {
        return mo.filmVersion;
    }

    public String getHallId() {
        return mo.hallId;
    }

    public String getHallName() {
        return mo.hallName;
    }

    public String getActivityTag() {
        return mo.activityTag;
    }

    public String getDisplayPrice() {
        return mo.displayPrice;
    }

    public long getShowTime() {
        return mo.showTime;
    }

    public long getEndTime() {
        return mo.endTime;
    }
}
