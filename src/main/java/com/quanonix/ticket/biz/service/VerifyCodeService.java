package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.VerifyCodeMo;
import com.quanonix.ticket.biz.requestMo.VerifyCodeRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 * 验证码服务接口
 */
public abstract class VerifyCodeService extends ShawshankService {

    //发送验证码
    public abstract void sendVerifyCode(int shawshankId, VerifyCodeRequest request, ShawshankCallback2<VerifyCodeMo> presenter);
}
