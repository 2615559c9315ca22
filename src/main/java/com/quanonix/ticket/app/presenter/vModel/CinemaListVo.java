/*
 * Wraps a CinemaListMo and, at construction, converts each non-empty CinemaMo in its value list
 * into a CinemaVo while collecting the cinema names in a matching list.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.CinemaListMo;
import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CinemaListVo extends BaseVo<CinemaListMo> implements Serializable {

    private List<CinemaVo> favouriteAndCardCinema = new ArrayList<>();
    private List<CinemaVo> ordinaryCinema = new ArrayList<>();

    /**
     * Initialised empty, so it is never null, whereas listCinemaName stays null when there are no
     * cinemas.
     */
    private List<CinemaVo> cinemaVos = new ArrayList<CinemaVo>();

    private List<String> listCinemaName;

    public CinemaListVo(CinemaListMo mo) {
        super(mo);
        classifyCinemas();
    }

    private void classifyCinemas(){
        if(this.mo != null && !CommonUtils.getInstance().isEmpty(mo.value)){
            listCinemaName = new ArrayList<>();
            for(CinemaMo cinemaMo : mo.value){
                if(!CommonUtils.getInstance().isEmpty(cinemaMo)){
                    CinemaVo cinemaVo = new CinemaVo(cinemaMo);
                    cinemaVos.add(cinemaVo);
                    // Names are taken from the raw model, which keeps index i of listCinemaName
                    // aligned with cinemaVos.
                    listCinemaName.add(cinemaMo.cinemaName);
                }
            }
        }
    }

    public List<CinemaVo> getCinemaVos() {
        return cinemaVos;
    }

    public List<String> getListCinemaName() {
        return listCinemaName;
    }
}
