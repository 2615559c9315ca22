package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 影评列表: page pageNo (from 1) of a film's comments, pageSize a page.
 */
public class FilmCommentListRequest extends BaseRequest {

    public String API_NAME = "ykse.film.getComments";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String filmId;
    public int pageNo;
    public int pageSize;
}
