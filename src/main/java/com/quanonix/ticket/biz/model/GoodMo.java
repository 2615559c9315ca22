/*
 * Serializable record of one concession item. Its prices are strings, and requireSeatCount is a
 * primitive int that defaults to 0.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

public class GoodMo implements Serializable {
    public String goodsId;

    public String goodsName;

    public String description;

    /**
     * 每个商品座位数
     */
    public int requireSeatCount;

    public String standardPrice;

    /**
     * 优惠价格
     */
    public String displayPrice;

    /**
     * This is an Integer rather than an int, so a missing count stays null, and unboxing it
     * without a null check throws NullPointerException; maxCanBuy behaves the same way.
     */
    public Integer goodsCount;

    public Integer maxCanBuy;

    public String picUrl;

    /**
     * 活动标签
     */
    public String activityTag;

    /**
     * 商品原价
     */
    public String goodsOriginalPrice;

    /**
     * 商品优惠价
     */
    public String goodsPrivilegePrice;

    /**
     * "Y"-表示参加非独立活动否支付前剥离 , "N"-表示参加独立活动支付前不需要剥离, 没设置表示"必须剥离"
     */
    public String allowDiscount;

    /**
     * 商品优惠标签(赠品XXX等信息)
     */
    public String privilegeTag;


}
