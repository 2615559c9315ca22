/*
 * Request for the seat map of one schedule, named by cinema, hall, scheduleId and scheduleKey;
 * NEED_LOGIN is true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 场次座位图
 */
public class SeatMapRequest extends BaseRequest {

    public String API_NAME = "ykse.seat.getSeatMap";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String hallId;
    public String scheduleId;
    public String scheduleKey;
}
