package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 影院列表 of a city. With longitude and latitude, the cinemas come nearest first with their
 * distance; null values are not sent.
 */
public class CinemaListRequest extends BaseRequest {

    public String API_NAME = "ykse.cinema.getCinemas";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String cityCode;
    public String longitude;
    public String latitude;

    public CinemaListRequest(String cityCode, String longitude, String latitude) {
        this.cityCode = cityCode;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
