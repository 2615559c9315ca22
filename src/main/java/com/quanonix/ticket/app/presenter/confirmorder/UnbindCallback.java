package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * Reports unbind progress, success and failure to the detail view, each only when isViewAttached() is true.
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
        if (presenter.isViewAttached()) {
            presenter.getView().unBinding();
        }
    }

    @Override
    public void onSuccess(BaseMo baseMo) {
        super.onSuccess(baseMo);
        if (presenter.isViewAttached()) {
            presenter.getView().unBindSuccess();
        }
    }

    @Override
    public void onFail(int resultCode, int bizCode, String desc) {
        super.onFail(resultCode, bizCode, desc);
        if (presenter.isViewAttached()) {
            presenter.getView().unBindFail(desc);
        }
    }
}
