/*
 * Adds member-card fields to BasePayMo. cardPointDiscount starts at -1 and stays there until it is
 * assigned, which its own comment ties to successful payment.
 */
package com.quanonix.ticket.biz.model;

import com.quanonix.ticket.common.pay.model.BasePayMo;

import java.io.Serializable;

public class OrderPayMo extends BasePayMo implements Serializable {
    /**
     * 除第一张票的余额支付折扣(在支付成功之后才赋值)
     */
    public int cardPointDiscount = -1;

    //会员卡升降级的优惠产品
    public String cardUpgradePolicyCd;

    //会员卡等级对应的类型
    public String cardGradeType;
}
