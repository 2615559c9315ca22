/*
 * Request for one film's detail; the constructor sets filmId, so the class has no no-argument
 * constructor, and NEED_LOGIN is false.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 电影详情
 */
public class FilmDetailRequest extends BaseRequest {

    public String API_NAME = "ykse.film.getFilmDetail";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String filmId;

    public FilmDetailRequest(String filmId) {
        this.filmId = filmId;
    }
}
