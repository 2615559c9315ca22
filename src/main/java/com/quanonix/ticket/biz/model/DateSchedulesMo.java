/*
 * Payload that pairs one date string and its tag with that date's schedules.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

/**
 * The schedules of one date.
 */
public class DateSchedulesMo extends BaseMo implements Serializable {
    public String date;

    public String dateTag;

    public List<ScheduleMo> schedules;
}
