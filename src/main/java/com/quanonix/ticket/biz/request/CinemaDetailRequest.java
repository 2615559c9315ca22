/*
 * Request for one cinema's details by cinemaLinkId; version 1.0, and NEED_LOGIN is false.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 影院详情
 */
public class CinemaDetailRequest extends BaseRequest {

    public String API_NAME = "ykse.cinema.getCinemaDetail";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String cinemaLinkId;
}
