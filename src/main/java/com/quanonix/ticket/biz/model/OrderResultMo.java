package com.quanonix.ticket.biz.model;

import com.quanonix.ticket.common.pay.model.BasePayMo;

import java.io.Serializable;

/**
 * 下单结果. orderSuccessNotPayYet: the order exists but is not paid yet;
 * isWEIXINNeedToBackCheck: its WeChat payment is still to be checked.
 */
public class OrderResultMo extends BasePayMo implements Serializable {
    public boolean orderSuccessNotPayYet;

    public boolean isWEIXINNeedToBackCheck;
}
