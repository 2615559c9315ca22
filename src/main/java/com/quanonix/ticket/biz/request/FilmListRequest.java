/*
 * Request for the films of one city, picked by cityCode; version 1.0, with NEED_LOGIN false.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 城市的影片列表 (showing and coming)
 */
public class FilmListRequest extends BaseRequest {

    public String API_NAME = "ykse.film.getFilms";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String cityCode;
}
