package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.CinemaDetailMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 影院详情
 */
public class CinemaDetailResponse extends BaseResponseEx<CinemaDetailMo> {
}
