package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

import java.util.List;

/**
 * 影院列表
 */
public class CinemaListResponse extends BaseResponseEx<List<CinemaMo>> {
}
