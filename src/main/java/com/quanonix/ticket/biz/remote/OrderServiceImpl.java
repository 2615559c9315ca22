/*
 * Adds nothing to OrderService and inherits all of its behaviour.
 */
package com.quanonix.ticket.biz.remote;

import com.quanonix.ticket.biz.service.OrderService;

public class OrderServiceImpl extends OrderService {
}
