package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;

/**
 * 影院详情服务接口
 */
public abstract class CinemaDetailService extends ShawshankService {
}
