package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.GoodsMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 小卖列表
 */
public class GoodsListResponse extends BaseResponseEx<GoodsMo> {
}
