/*
 * Serializable, BaseMo-based record of one member-card order. It nests the card itself as a
 * MemberCardMo and keeps consumeTimes as a nullable Integer, so a missing value stays distinct
 * from zero.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

public class GetCardOrderMo extends BaseMo implements Serializable{

    //交易编号
    public String cardOrderId;

    //订单状态
    public String orderStatus;

    //金额
    public String amount;

    //商品描述
    public String description;

    //创建时间
    public String gmtCreate;

    //会员卡信息
    public MemberCardMo cardDetail;

    //消费次数
    public Integer consumeTimes;

    //积分
    public String points;

    //会员卡订单类型
    public String orderType;

    //卡号
    public String cardNumber;
}
