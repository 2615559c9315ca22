/*
 * Wraps one date's DateCinemasMo and, at construction, turns each non-empty cinema into a CinemaVo
 * whose schedules are built for that date.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.biz.model.DateCinemasMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DateCinemasVo extends BaseVo<DateCinemasMo> implements Serializable {
    private List<CinemaVo> cinemaVoList;

    public DateCinemasVo(DateCinemasMo dateCinemasMo) {
        super(dateCinemasMo);
        classifyDateCinema();
    }

    public void classifyDateCinema(){
        if(!CommonUtils.getInstance().isEmpty( mo) && !CommonUtils.getInstance().isEmpty(mo.cinemas)){
            cinemaVoList = new ArrayList<>();
            for(CinemaMo cinemaMo : mo.cinemas){
                if(!CommonUtils.getInstance().isEmpty(cinemaMo)){
                    CinemaVo cinemaVo = new CinemaVo(cinemaMo);
                    // The date must be assigned before classifyCinemaSchedule, because that call
                    // copies it into every ScheduleVo it creates.
                    cinemaVo.date = getDate();
                    cinemaVo.classifyCinemaSchedule();
                    cinemaVoList.add(cinemaVo);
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
     * Null rather than empty when the model or its cinemas list is empty; CinemaListByFilmIdVo
     * passes this value through unchanged.
     */
    public List<CinemaVo> getCinemaVoList() {
        return cinemaVoList;
    }

}
