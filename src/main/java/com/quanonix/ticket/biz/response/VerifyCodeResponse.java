package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.VerifyCodeMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 验证码
 */
public class VerifyCodeResponse extends BaseResponseEx<VerifyCodeMo> {
}
