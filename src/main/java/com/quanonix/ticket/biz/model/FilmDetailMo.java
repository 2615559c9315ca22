/*
 * Payload of a film's detail: its text fields as strings, showDate as a long, the stills list, and
 * comments alongside a separate total count.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 电影详情
 */
public class FilmDetailMo extends BaseMo implements Serializable {
    public String poster;

    public String filmName;

    public String filmEnName;

    public String filmType;

    public String country;

    public String duration;

    public String plot;

    public String directors;

    public String actors;

    public String rating;

    public String filmVersion;

    /**
     * "Y" shows the comment button.
     */
    public String showCommentBtn;

    public long showDate;

    public List<String> stills;

    public List<FilmCommentMo> comments;

    public int commentTotalCount;
}
