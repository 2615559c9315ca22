/*
 * Request for the schedules of one cinema, picked by cinemaLinkId; version 1.0, NEED_LOGIN false.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 排期列表 of a cinema
 */
public class ScheduleListRequest extends BaseRequest {

    public String API_NAME = "ykse.schedule.getSchedules";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String cinemaLinkId;
}
