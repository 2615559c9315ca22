package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 发表影评 of the logged-in account: a rate from 0 to 10 and the text.
 */
public class AddFilmCommentRequest extends BaseRequest {

    public String API_NAME = "ykse.film.addComment";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String filmId;
    public String rate;
    public String content;
}
