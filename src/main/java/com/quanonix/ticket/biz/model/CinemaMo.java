/*
 * Serializable summary of one cinema in a list. Its feature flags, coordinates and distance are
 * strings, and its nearest showings are ScheduleMo entries.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

public class CinemaMo implements Serializable {
    public String cinemaLinkId;

    public String filmVersion;          // 本影院支持的制式（DOUBLE/IMAX）

    public String cinemaName;

    public String address;

    public String cardFlag;             // "Y" 支持会员折扣，否则不支持

    public String goodsFlag;            // "Y" 支持电影票加商品，否则不支持

    public String refundFlag;            //T,退票，F,不退票,C,在影院才能退票

    public String identifyAuth;         // 实名认证

    public String logo;

    public String activityTag;

    public String cardRights;

    /**
     * Unlike the string fields, this is a primitive long count of days, so it reads 0 when it has
     * not been set.
     */
    public long beforeSoldTime;         // 需要电影票提前售卖的天数（距离整个20:00）计算在提前几日的20:00

    public String favoriteFlag;         // "Y" 表示收藏

    public String longitude;            // 经度

    public String latitude;             // 纬度

    public String distance;             // 离查找点的距离

    public List<ScheduleMo> nearestSchedules;

    public String phone;

    public String specialHallTags;
}
