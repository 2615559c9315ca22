package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 绑定手机
 */
public class BindMobileResponse extends BaseResponseEx<BaseMo> {
}
