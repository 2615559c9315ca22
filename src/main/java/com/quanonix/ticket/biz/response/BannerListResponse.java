package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.BannerMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

import java.util.List;

/**
 * 首页轮播列表
 */
public class BannerListResponse extends BaseResponseEx<List<BannerMo>> {
}
