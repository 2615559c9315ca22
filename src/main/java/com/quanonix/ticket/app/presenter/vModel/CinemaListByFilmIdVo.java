/*
 * Splits a list of DateCinemasMo into three public parallel lists of date tags, dates and per-date
 * CinemaVo lists, where index i in each refers to the same date.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.DateCinemasMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CinemaListByFilmIdVo extends BaseVo<List<DateCinemasMo>> implements Serializable {
    public List<String> dateTagList;
    public List<List<CinemaVo>> cinemaVoLists;
    public List<String> dateList;

    public CinemaListByFilmIdVo(List<DateCinemasMo> dateCinemasMoList) {
        super(dateCinemasMoList);
        classifyCinemaMo();
    }

    public void classifyCinemaMo(){
        if(!CommonUtils.getInstance().isEmpty(mo)){
            dateTagList = new ArrayList<>();
            dateList = new ArrayList<>();
            cinemaVoLists = new ArrayList<>();
            for(DateCinemasMo dateCinemasMo : mo){
                DateCinemasVo dateCinemasVo = new DateCinemasVo(dateCinemasMo);
                // A date is kept only when both its date and its date tag are non-empty, so the
                // three lists stay equal in length; its cinema list may still be null if that date
                // had no cinemas.
                if(!CommonUtils.getInstance().isEmpty(dateCinemasVo) && !CommonUtils.getInstance().isEmpty(dateCinemasVo.getDate()) && !CommonUtils.getInstance().isEmpty(dateCinemasVo.getDateTags())){
                    dateTagList.add(dateCinemasVo.getDateTags());
                    dateList.add(dateCinemasVo.getDate());
                    cinemaVoLists.add(dateCinemasVo.getCinemaVoList());
                }
            }
        }

    }



}
