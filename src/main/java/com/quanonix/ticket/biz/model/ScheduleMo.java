/*
 * Serializable record of one showing. Film and hall identifiers and prices are strings, while
 * showTime, endTime and duration are primitive longs that default to 0.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

public class ScheduleMo implements Serializable {
    public String scheduleId;

    public String filmId;

    public String filmName;

    public String filmVersion;

    public String filmRating;

    public String filmLang;

    public String hallName;

    public String hallId;

    public long showTime;

    public long endTime;

    public long duration;

    public String standardPrice;

    public String displayPrice;

    public String activityTag;

    public String activityId;

    /**
     * 座位等数据在传递过程中换不同key使用
     */
    public String scheduleKey;
}
