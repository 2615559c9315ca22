package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.FilmDetailMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 电影详情
 */
public class FilmDetailResponse extends BaseResponseEx<FilmDetailMo> {
}
