package com.quanonix.ticket.biz.model;

import com.quanonix.ticket.common.pay.model.BasePayMo;

import java.io.Serializable;

/**
 * 下单结果 (orderId, the pay flags and the pay data are those of BasePayMo).
 */
public class OrderResultMo extends BasePayMo implements Serializable {
}
