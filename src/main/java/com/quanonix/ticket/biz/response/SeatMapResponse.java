package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.SeatMapMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 场次座位图
 */
public class SeatMapResponse extends BaseResponseEx<SeatMapMo> {
}
