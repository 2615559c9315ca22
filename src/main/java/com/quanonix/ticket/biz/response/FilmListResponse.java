package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.FilmSimpleMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

import java.util.List;

/**
 * 影片列表
 */
public class FilmListResponse extends BaseResponseEx<List<FilmSimpleMo>> {
}
