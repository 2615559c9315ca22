/*
 * Serializable price breakdown for one privilege. It combines an activity summary, per-ticket and
 * per-item price lines, the member card used, and totals kept as strings.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

public class PrivilegeMo implements Serializable{

    /**
     * The type and id are plain strings, and no values are checked here.
     */
    public String privilegeType;
    public String privilegeId;

    //活动
    public ActivitySimpleMo activityInfo;
    //影票价格信息
    public List<TicketOrderMo> ticketInfos;
    //商品信息
    public List<GoodMo> goodsInfos;
    //会员卡信息
    public MemberCardMo cardInfo;
    //影票的总价
    public String ticketCost;
    //商品的总价
    public String goodsCost;
    //影票的总价原价
    public String originalTicketTotalPrice;
    //商品的总价原价
    public String originalGoodsTotalPrice;
    //本单优惠价格
    public String privilegeTotalPrice;

}
