package com.quanonix.ticket.biz.model;

import com.quanonix.ticket.common.pay.model.BasePayMo;

import java.io.Serializable;

/**
 * 会员卡充值的结果. orderId is the card order, queried afterwards for the recharge's outcome.
 */
public class MemberCardRechargeMo extends BasePayMo implements Serializable {
}
