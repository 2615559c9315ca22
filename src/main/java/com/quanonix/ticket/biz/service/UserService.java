package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.request.BindMobileRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 * 用户服务接口
 */
public abstract class UserService extends ShawshankService {

    //绑定手机
    public abstract void bindMobile(int shawshankId, BindMobileRequest request, ShawshankCallback2<BaseMo> presenter);
}
