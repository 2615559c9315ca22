package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a film's comments.
 */
public class FilmCommentListMo extends BaseMo implements Serializable {
    public List<FilmCommentMo> comments;

    public String filmId;

    public int totalCount;

    public int pageSize;
}
