/*
 * Listens to the verify-code request from the password screen. A failure shows a fixed send-failed
 * toast, whatever the server's message. Start, success and cached results do nothing, and the
 * button countdown is not driven from here.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.R;
import com.quanonix.ticket.biz.model.VerifyCodeMo;
import com.quanonix.ticket.common.shawshank.ShawshankListener;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * The verify code of the password screen: only a failure is told.
 */
class ModifyPasswordVerifyCodeCallback implements ShawshankListener<VerifyCodeMo> {
    final ModifyPasswordActivity activity;

    ModifyPasswordVerifyCodeCallback(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        CommonUtils.getInstance().showToast(activity, activity.getString(R.string.send_code_fail));
    }

    @Override
    public void onSuccess(VerifyCodeMo verifyCodeMo) {
    }

    @Override
    public void onHitCache(boolean valid, VerifyCodeMo verifyCodeMo) {
    }
}
