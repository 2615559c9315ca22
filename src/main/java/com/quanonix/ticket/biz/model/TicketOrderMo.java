/*
 * Serializable ticket line of an order or price breakdown. The name fields start as empty strings,
 * not null, while seatNames, the prices and the tags start as null.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

public class TicketOrderMo implements Serializable {

    public String filmName = "";

    public String filmLanguage = "";

    public String filmVersion = "";

    public String cinemaName = "";

    public String hallName = "";

    /**
     * This is a primitive long, so it reads 0 until it is set.
     */
    public long showDate;

    public String seatNames;

    /**
     * This is a nullable Integer, so unboxing a missing count throws NullPointerException.
     */
    public Integer ticketCount;

    /**
     * 电影票原价
     */
    public String ticketOriginalPrice;

    /**
     * 电影票优惠价
     */
    public String ticketPrivilegePrice;

    /**
     * 电影票优惠类型：
     * N-无优惠；
     * VCF-影投会员价；
     * VCLT-影投限时折扣；
     * ACF-活动席定价；
     * ACLT-活动限时折扣；
     */
    public String privilegeType;

    /**
     * 电影票 优惠标签 (VIP或活动名称)
     */
    public String privilegeTag;

    public String activityTag;
}
