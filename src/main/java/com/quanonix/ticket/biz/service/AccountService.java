package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.requestMo.RegisterRequestBuilder;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 *用户信息修改服务接口
 */
public abstract class AccountService extends ShawshankService {

    //注册
    public abstract void register(int shawshankId, RegisterRequestBuilder requestBuilder, ShawshankCallback2<BaseMo> presenter);

}
