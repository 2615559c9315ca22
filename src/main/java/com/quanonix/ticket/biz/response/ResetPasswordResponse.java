package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 重置密码
 */
public class ResetPasswordResponse extends BaseResponseEx<BaseMo> {
}
