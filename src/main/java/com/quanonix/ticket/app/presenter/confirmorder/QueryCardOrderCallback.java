/*
 * Reports the payment result query of a member card order to MemberCardConfirmOrderPresenter's
 * view, only while it is attached.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.GetCardOrderMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class QueryCardOrderCallback extends ShawshankCallback<GetCardOrderMo> {
    final MemberCardConfirmOrderPresenter presenter;

    QueryCardOrderCallback(MemberCardConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.isViewAttached()) {
            presenter.getView().qryApplyMemberCarding();
        }
    }

    @Override
    public void onSuccess(GetCardOrderMo getCardOrderMo) {
        super.onSuccess(getCardOrderMo);
        if (presenter.isViewAttached()) {
            // Only an orderStatus of exactly "success" counts; any other status, null included, is
            // passed with true. A failed request passes desc with false, so the flag tells a
            // server status from a request failure.
            if ("success".equals(getCardOrderMo.orderStatus)) {
                presenter.getView().applyMemberCardMessageSuccess();
            } else {
                presenter.getView().qryApplyMemberCardFail(getCardOrderMo.orderStatus, true);
            }
        }
    }

    @Override
    public void onFail(int resultCode, int bizCode, String desc) {
        super.onFail(resultCode, bizCode, desc);
        if (presenter.isViewAttached()) {
            presenter.getView().qryApplyMemberCardFail(desc, false);
        }
    }
}
