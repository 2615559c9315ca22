/*
 * Request to release locked seats, named by their lockOrderId; NEED_LOGIN is true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 解锁座位
 */
public class UnlockSeatsRequest extends BaseRequest {

    public String API_NAME = "ykse.seat.unlockSeats";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String lockOrderId;
}
