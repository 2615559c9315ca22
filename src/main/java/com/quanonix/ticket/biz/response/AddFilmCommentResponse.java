package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 发表影评
 */
public class AddFilmCommentResponse extends BaseResponseEx<BaseMo> {
}
