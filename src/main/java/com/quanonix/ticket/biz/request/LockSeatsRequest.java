/*
 * Request to lock seats of one schedule in one cinema; seatIds joins several seat ids with '|',
 * and NEED_LOGIN is true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 锁座 (seatIds "a|b")
 */
public class LockSeatsRequest extends BaseRequest {

    public String API_NAME = "ykse.seat.lockSeats";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String scheduleId;
    public String scheduleKey;
    public String seatIds;
}
