package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 密码修改
 */
public class ModifyPasswordResponse extends BaseResponseEx<BaseMo> {
}
