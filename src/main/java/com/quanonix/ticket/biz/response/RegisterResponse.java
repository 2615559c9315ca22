package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 注册
 */
public class RegisterResponse extends BaseResponseEx<BaseMo> {
}
