package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 城市列表
 */
public class CitiesRequest extends BaseRequest {

    public String API_NAME = "ykse.city.getCities";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
}
