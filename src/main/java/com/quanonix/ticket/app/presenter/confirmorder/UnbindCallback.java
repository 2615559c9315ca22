package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * Reports unbind progress, success and failure to the detail view, each only when b() is true.
 * Failures pass on the server desc.
 */
class UnbindCallback extends ShawshankCallback<BaseMo> {
    final MemberCardDetailPresenterImpl presenter;

    UnbindCallback(MemberCardDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.b()) {
            presenter.a().unBinding();
        }
    }

    @Override
    public void onSuccess(BaseMo baseMo) {
        super.onSuccess(baseMo);
        if (presenter.b()) {
            presenter.a().unBindSuccess();
        }
    }

    @Override
    public void onFail(int resultCode, int bizCode, String desc) {
        super.onFail(resultCode, bizCode, desc);
        if (presenter.b()) {
            presenter.a().unBindFail(desc);
        }
    }
}
