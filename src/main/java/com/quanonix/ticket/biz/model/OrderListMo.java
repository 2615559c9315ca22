package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * 订单列表
 */
public class OrderListMo extends BaseMo implements Serializable {
}
