package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;

/**
 * 订单服务接口
 */
public abstract class OrderService extends ShawshankService {
}
