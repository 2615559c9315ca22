/*
 * Plain serializable holder for one activity's details, built on BaseMo. Every field is a public
 * String with no default, so a field stays null until it is set.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

public class ActivityDetailMo extends BaseMo implements Serializable {

    public String activityId;

    public String activityName;

    public String bizType;

    /**
     * Start and end times are kept as strings, not as numbers, so a caller must parse them before
     * comparing.
     */
    public String startTime;

    public String endTime;

    /**
     * 活动简介
     */
    public String introduction;

    /**
     * 活动详情
     */
    public String description;

    /**
     * 补充说明
     */
    public String supplementary;

    /**
     * 活动标签
     */
    public String activityTag;


    /**
     * Y-显示绑卡按钮，N-不显示绑卡按钮
     */
    public String showBindCardBtn;

    /**
     * Y-显示办卡按钮,N-不显示办卡按钮
     */
    public String showApplyCardBtn;
}
