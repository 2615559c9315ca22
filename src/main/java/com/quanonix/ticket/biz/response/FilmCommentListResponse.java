package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.FilmCommentListMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 影评列表
 */
public class FilmCommentListResponse extends BaseResponseEx<FilmCommentListMo> {
}
