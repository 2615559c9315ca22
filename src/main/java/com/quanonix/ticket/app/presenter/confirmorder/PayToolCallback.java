/*
 * Loads the payment tools offered on the member card order screen. A successful reply rebuilds
 * payToolList in MemberCardConfirmOrderPresenter and hands the tools to the view with -1 as the
 * selected index. In every handler the base callback method runs after this class's own work.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.PayToolListVo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class PayToolCallback extends ShawshankCallback<PayInfoMo> {
    final MemberCardConfirmOrderPresenter presenter;

    PayToolCallback(MemberCardConfirmOrderPresenter presenter) {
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
    public void onFail(int resultCode, int bizCode, String desc) {
        if (presenter.isViewAttached()) {
            // The server desc is passed on as the failure text.
            presenter.getView().loadingPayToolFail(desc);
        }
        super.onFail(resultCode, bizCode, desc);
    }

    @Override
    public void onSuccess(PayInfoMo payInfoMo) {
        // payToolList is replaced even when isViewAttached() is false, so the presenter keeps the latest tools
        // for later use.
        presenter.payToolList = new PayToolListVo(payInfoMo.payTools);
        if (presenter.isViewAttached()) {
            presenter.getView().initPayMethods(presenter.payToolList.getListPayToolVo(), -1);
        }
        super.onSuccess(payInfoMo);
    }
}
