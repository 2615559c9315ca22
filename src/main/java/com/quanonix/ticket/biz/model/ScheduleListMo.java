package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 排期列表 of a cinema: each film shown there, with its dates and their schedules.
 */
public class ScheduleListMo extends BaseMo implements Serializable {
    public List<CinemaFilmMo> films;
}
