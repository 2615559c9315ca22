/*
 * Reply payload holding the list of orders.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListMo extends BaseMo implements Serializable {
    public List<OrderMo> orders;
}
