/*
 * Declares the single password-reset call, whose request comes from a ResetPasswordRequestBuilder
 * and whose result goes to a BaseMo presenter.
 */
package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.requestMo.ResetPasswordRequestBuilder;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public abstract class ResetPasswordService extends ShawshankService {

    public abstract void resetPassword(int shawshankId, ResetPasswordRequestBuilder requestBuilder, ShawshankCallback2<BaseMo> presenter);
}
