package com.quanonix.ticket.biz.model;

import com.quanonix.ticket.common.pay.model.BasePayMo;

import java.io.Serializable;

/**
 * 会员卡申请并支付的结果. orderSuccessNotPayYet: the card order exists and waits for the
 * third-party payment given by payMethod and result.
 */
public class MemberCardApplyPayMo extends BasePayMo implements Serializable {
    public boolean orderSuccessNotPayYet;
}
