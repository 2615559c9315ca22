package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;

/**
 * 用户服务接口
 */
public abstract class UserService extends ShawshankService {
}
