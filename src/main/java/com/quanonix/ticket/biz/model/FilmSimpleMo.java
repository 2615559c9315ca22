/*
 * Serializable, BaseMo-based lightweight film record whose text fields stay null until set. Its
 * one numeric field, showDate, starts at -1 rather than 0, so an unset date can be told apart from
 * an assigned one.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * 电影轻量级信息
 */
public class FilmSimpleMo extends BaseMo implements Serializable {

    public String filmId;

    public String filmName;

    public String filmEnName;

    public String poster;

    public String extPoster;

    /**
     * The rating is kept as a string, so it must be parsed before any numeric comparison.
     */
    public String rating;

    public String activityTag;

    public String filmVersion;

    public String showStatus;

    /**
     * 1为3D版
     */
    public String filmType;

    /**
     * 电影上映起始时间
     */
    public long showDate = -1;

    /**
     * 导演详情，用逗号分隔
     */
    public String directors;

    /**
     * 演员详情，用逗号分隔
     */
    public String actors;

    /**
     * 电影时长
     */
    public String duration;

    /**
     * 国家
     */
    public String country;

    /**
     * 剧透
     */
    public String lightComment;

    /**
     * 预告片
     */
    public String trailer;
}
