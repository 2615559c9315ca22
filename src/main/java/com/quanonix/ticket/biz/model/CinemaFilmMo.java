/*
 * Serializable record that pairs one film shown at a cinema with its showings, grouped by date in
 * DateSchedulesMo entries.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

public class CinemaFilmMo implements Serializable {
    public String filmId;

    public String filmName;

    public String poster;

    public String rating;

    public List<DateSchedulesMo> dates;

    public String hasActivity;          // "Y" 有活动，“N” 无活动
}
