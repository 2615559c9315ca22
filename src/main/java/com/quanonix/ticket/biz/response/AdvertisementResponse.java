package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.AdvertisementMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 首页活动信息
 */
public class AdvertisementResponse extends BaseResponseEx<AdvertisementMo> {
}
