package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.CitiesMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 城市列表
 */
public class CitiesResponse extends BaseResponseEx<CitiesMo> {
}
