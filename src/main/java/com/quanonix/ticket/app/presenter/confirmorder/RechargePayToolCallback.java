/*
 * Handles the pay tool list request of the recharge screen. Loading and failure are shown on the
 * view while one is attached, and a success replaces the presenter's payToolList and asks it to
 * update the selected pay tool.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.PayToolListVo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class RechargePayToolCallback extends ShawshankCallback<PayInfoMo> {

    final MemberCardRechargePresenter presenter;

    RechargePayToolCallback(MemberCardRechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().loadingPayTool();
        }
        super.onStart();
    }

    @Override
    public void onFail(int requestType, int errorCode, String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().loadingPayToolFail(error);
        }
        super.onFail(requestType, errorCode, error);

    }

    @Override
    public void onSuccess(PayInfoMo mo) {
        // Unlike the other handlers, this runs without checking that a view is attached, so the
        // list is stored even after detach.
        presenter.payToolList = new PayToolListVo(mo.payTools);

        presenter.updateSelectedPayTool();

        super.onSuccess(mo);
    }
}
