/*
 * Same conversion as CinemaListVo but fed directly with a list of CinemaMo: each non-empty item
 * becomes a CinemaVo and its name goes into a parallel name list, exposed as an ArrayList.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CinemaListVoEx extends BaseVo<List<CinemaMo>> implements Serializable {

    private List<CinemaVo> favouriteAndCardCinema = new ArrayList<>();
    private List<CinemaVo> ordinaryCinema = new ArrayList<>();

    /**
     * Never null, while listCinemaName is created only when the input list is non-empty, so on
     * empty input one getter returns an empty list and the other returns null.
     */
    private List<CinemaVo> cinemaVos = new ArrayList<CinemaVo>();

    private ArrayList<String> listCinemaName;

    public CinemaListVoEx(List<CinemaMo> mo) {
        super(mo);
        classifyCinemas();
    }

    private void classifyCinemas(){
        if(!CommonUtils.getInstance().isEmpty(this.mo)){
            listCinemaName = new ArrayList<>();
            for(CinemaMo cinemaMo : mo){
                if(!CommonUtils.getInstance().isEmpty(cinemaMo)){
                    CinemaVo cinemaVo = new CinemaVo(cinemaMo);
                    cinemaVos.add(cinemaVo);
                    listCinemaName.add(cinemaMo.cinemaName);
                }
            }
        }
    }

    public List<CinemaVo> getCinemaVos() {
        return cinemaVos;
    }

    public ArrayList<String> getListCinemaName() {
        return listCinemaName;
    }
}
