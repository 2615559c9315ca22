/*
 * Wraps one CinemaMo for display. Getters read model fields, turn "Y" flags into booleans, test
 * cardRights and identifyAuth by substring, and compare filmVersion against fixed strings.
 * Schedules are not built in the constructor: a caller sets date and then calls
 * classifyCinemaSchedule, which fills a list of at most five ScheduleVo entries, as DateCinemasVo
 * does.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.biz.model.ScheduleMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CinemaVo extends BaseVo<CinemaMo> implements Serializable {
    private List<ScheduleVo> scheduleVoList;
    /**
     * Copied into every ScheduleVo built by classifyCinemaSchedule, so it must be set before that
     * call.
     */
    public String date;

    public CinemaVo(CinemaMo cinemaMo) {
        super(cinemaMo);
    }

    /**
     * Keeps up to five entries; when there are more non-empty schedules, the fifth is replaced by
     * a marker entry. Example: seven schedules give four real entries plus the marker, five in
     * all, while exactly five give five real entries and no marker.
     */
    public void classifyCinemaSchedule(){
        if(!CommonUtils.getInstance().isEmpty(mo) && !CommonUtils.getInstance().isEmpty(mo.nearestSchedules)){
            scheduleVoList = new ArrayList<>();

            boolean hasMoreSchedule = false;

            for(ScheduleMo scheduleMo : mo.nearestSchedules){
                if(!CommonUtils.getInstance().isEmpty(scheduleMo)){
                    // Reaching a sixth non-empty schedule with five already stored proves there
                    // are more, so the loop stops there.
                    if(scheduleVoList.size() >= 5){
                        hasMoreSchedule = true;
                        break;
                    }

                    ScheduleVo scheduleVo = new ScheduleVo(scheduleMo);
                    scheduleVo.date = date;
                    scheduleVo.setMoreSchedule(false);

                    scheduleVoList.add(scheduleVo);
                }
            }

            // 超过5个场次时，第5项替换为“更多场次”入口
            if(hasMoreSchedule){
                scheduleVoList.remove(4);
                // The marker wraps a null model, so only its date and moreSchedule flag are
                // meaningful.
                ScheduleVo moreScheduleVo = new ScheduleVo(null);
                moreScheduleVo.date = date;
                moreScheduleVo.setMoreSchedule(true);

                scheduleVoList.add(moreScheduleVo);
            }
        }
    }



    /**
     * Null until classifyCinemaSchedule runs with a non-empty nearestSchedules list.
     */
    public List<ScheduleVo> getScheduleVoList() {
        return scheduleVoList;
    }

    public String getCinemaLinkId() {
        return mo.cinemaLinkId;
    }

    public String getName() {
        return mo.cinemaName;
    }


    public String getLongitude() {
        return mo.longitude;
    }


    public String getLatitude() {
        return mo.latitude;
    }


    public String getAddress() {
        return mo.address;
    }

    public String getDistance() {
        return mo.distance;
    }

    public String getHallTypeTags() { return mo.specialHallTags; }

    public String getPhone() { return mo.phone; }

    public String getActivityTag() {
        return mo.activityTag;
    }

    public long getBeforeSoldTime() {
        return mo.beforeSoldTime;
    }

    public boolean canBindCard() {
        // These are substring checks: a cardRights value containing "bind" anywhere, such as
        // "bind,create", makes both canBindCard and canApply true, and an empty value makes both
        // false.
        return !CommonUtils.getInstance().isEmpty(mo.cardRights) && mo.cardRights.contains("bind");
    }

    public boolean canApply() {
        return !CommonUtils.getInstance().isEmpty(mo.cardRights) && mo.cardRights.contains("create");
    }

    public boolean needInputMobile() {
        return !CommonUtils.getInstance().isEmpty(mo.identifyAuth) && mo.identifyAuth.contains("mobile");
    }

    public boolean needInputName() {
        return !CommonUtils.getInstance().isEmpty(mo.identifyAuth) && mo.identifyAuth.contains("name");
    }

    public boolean needIdCard() {
        return !CommonUtils.getInstance().isEmpty(mo.identifyAuth) && mo.identifyAuth.contains("idCard");
    }

    public boolean isRefundable() { return "Y".equals(mo.refundFlag); }

    public boolean isGoodable() { return "Y".equals(mo.goodsFlag); }

    public boolean isCardable() { return "Y".equals(mo.cardFlag); }

    public String getVersionTag() { return mo.filmVersion; }

    /**
     * The comparisons are exact and case-sensitive, so "2d" matches none of these checks.
     */
    public boolean is2D() { return "2D".equals(mo.filmVersion); }

    public boolean is2Dimax() { return "2dimax".equals(mo.filmVersion); }

    public boolean is3D() { return "3D".equals(mo.filmVersion); }

    public boolean is3Dimax() { return "IMAX3D".equals(mo.filmVersion); }

    public boolean is4D() { return "4D".equals(mo.filmVersion); }

    public boolean isDubi() { return "dubiting".equals(mo.filmVersion); }

    public boolean isJiMu() { return "JUMU".equals(mo.filmVersion); }

    public boolean isFavorite() { return "Y".equals(mo.favoriteFlag);}
}
