/*
 * Parameterless request for the city list, version 1.0, with NEED_LOGIN set to false.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * The cities the app serves
 */
public class CityListRequest extends BaseRequest {

    public String API_NAME = "ykse.cinema.getCities";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
}
