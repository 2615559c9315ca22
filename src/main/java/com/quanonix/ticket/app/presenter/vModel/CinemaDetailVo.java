/*
 * Presents a CinemaDetailMo to the view: the constructor turns its special services into
 * CinemaSpecialOfferVo wrappers, and the getters read fields, convert "Y" flags to booleans and
 * cap the stills list.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.CinemaDetailMo;
import com.quanonix.ticket.biz.model.CinemaSpecialOfferMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CinemaDetailVo extends BaseVo<CinemaDetailMo> implements Serializable {
    /**
     * Public, and null unless both the model and its specialServices are non-empty; empty entries
     * are skipped.
     */
    public List<CinemaSpecialOfferVo> cinemaSpecialOfferVoList;

    public CinemaDetailVo(CinemaDetailMo cinemaDetailMo) {
        super(cinemaDetailMo);
        classifySpecialOffers();
    }

    private void classifySpecialOffers(){
        if(!CommonUtils.getInstance().isEmpty(mo) && !CommonUtils.getInstance().isEmpty(mo.specialServices)){
            cinemaSpecialOfferVoList = new ArrayList<>();
            for(CinemaSpecialOfferMo cinemaSpecialOfferMo : mo.specialServices){
                if(!CommonUtils.getInstance().isEmpty(cinemaSpecialOfferMo)){
                    CinemaSpecialOfferVo cinemaSpecialOfferVo = new CinemaSpecialOfferVo(cinemaSpecialOfferMo);
                    cinemaSpecialOfferVoList.add(cinemaSpecialOfferVo);
                }
            }
        }
    }

    public List<String> getAllStills() {
        return mo.pics;
    }

    /**
     * Returns at most ten pictures. A list of 12 yields a subList view of the first 10, backed by
     * mo.pics, while a list of 10 or fewer, or an empty one, is returned as is.
     */
    public List<String> getStills() {
        if (CommonUtils.getInstance().isEmpty(mo.pics) || mo.pics.size() <= 10) {
            return mo.pics;
        }
        return mo.pics.subList(0, 10);
    }

    public String getCinemaLinkId() {
        return mo.cinemaLinkId;
    }

    public String getCinemaName() { return mo.cinemaName; }

    public String getLongitude() { return mo.longitude; }

    public String getLatitude() { return mo.latitude; }

    public String getAddress() { return mo.address; }

    public String getDistance() { return mo.distance; }

    /**
     * Each flag is true only for the exact uppercase string "Y"; null, "y" or any other value
     * gives false.
     */
    public boolean isRefundable() { return "Y".equals(mo.refundFlag); }

    public boolean isGoodable() { return "Y".equals(mo.goodsFlag); }

    public boolean isCardable() { return "Y".equals(mo.cardFlag); }

    public String getHallTypeTags() { return mo.specialHallTags; }

    public String getActivityTag() {
        return mo.activityTag;
    }

    public String getPhone() {return mo.phone; }

    public String getLogo() { return mo.logo; }

    public String getBulletinBoards() { return mo.bulletinBoards; }

    public String getRefundTicketRule() { return mo.refundTicketRule; }
}
