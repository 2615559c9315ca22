package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * The cinemas of a city showing one film, by show date.
 */
public class CinemaListByFilmRequest extends BaseRequest {

    public String API_NAME = "ykse.cinema.getCinemasByFilm";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String cityCode;
    public String filmId;
}
