package com.quanonix.ticket.biz.model;

import com.quanonix.ticket.common.pay.model.BasePayMo;

import java.io.Serializable;

/**
 * 会员卡申请并支付的结果. orderId is the card order; with orderSuccessNotPayYet it waits for the
 * third-party payment given by payMethod and result.
 */
public class MemberCardApplyPayMo extends BasePayMo implements Serializable {
}
