/*
 * Wraps a CinemaFilmMo and, at construction, builds two parallel lists from its dates: one of date
 * tags and one of DateSchedulesVo wrappers, each of which in turn wraps that date's schedules.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.CinemaFilmMo;
import com.quanonix.ticket.biz.model.DateSchedulesMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CinemaFilmVo extends BaseVo<CinemaFilmMo> implements Serializable {
    private List<DateSchedulesVo> dateSchedulesVoList;
    private List<String> dateTagList;
    private boolean hasActivity = false;

    public CinemaFilmVo(CinemaFilmMo cinemaFilmMo) {
        super(cinemaFilmMo);
        classifyCinemaFilm();
    }

    public void classifyCinemaFilm(){
        // Both lists stay null when the model or its dates are empty; entries deemed empty are
        // skipped in both lists, which keeps the indices aligned.
        if(!CommonUtils.getInstance().isEmpty(mo) && !CommonUtils.getInstance().isEmpty(mo.dates)){
            dateTagList = new ArrayList<>();
            dateSchedulesVoList = new ArrayList<>();
            for(DateSchedulesMo dateSchedulesMo : mo.dates){
                if(!CommonUtils.getInstance().isEmpty(dateSchedulesMo)){
                    dateTagList.add(dateSchedulesMo.dateTag);
                    DateSchedulesVo dateSchedulesVo = new DateSchedulesVo(dateSchedulesMo);
                    dateSchedulesVoList.add(dateSchedulesVo);
                }
            }
        }
    }

    public String getFilmId() {
        return mo.filmId;
    }

    public String getFilmName() {
        return mo.filmName;
    }

    public String getPoster() {
        return mo.poster;
    }

    public List<String> getDateTagList() {
        return dateTagList;
    }

    public List<DateSchedulesVo> getDateSchedulesVoList() {
        return dateSchedulesVoList;
    }

    public String getRating() { return mo.rating; }

    /**
     * Matches "Y" ignoring case and stores the result in hasActivity; once set true the field is
     * never reset, so later calls still return true even if mo.hasActivity changes.
     */
    public boolean isHasActivity() {
        if ("Y".equalsIgnoreCase(mo.hasActivity)) {
            hasActivity = true;
        }
        return hasActivity;
    }
}
