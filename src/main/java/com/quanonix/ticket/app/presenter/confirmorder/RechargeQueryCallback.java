/*
 * Shows the outcome of a recharge order query on the recharge success screen. A reply whose
 * orderStatus is "success" goes to the presenter's onOrderLoaded, while any other status, or a
 * failed request, reaches qryRechargeFail.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.GetCardOrderMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * 查询充值结果的回调
 */
class RechargeQueryCallback extends ShawshankCallback<GetCardOrderMo> {

    final MemberCardRechargeSuccessPresenterImpl presenter;

    RechargeQueryCallback(MemberCardRechargeSuccessPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.isViewAttached()) {
            presenter.getView().qryRecharging();
        }
    }

    @Override
    public void onSuccess(final GetCardOrderMo mo) {
        super.onSuccess(mo);

        if (presenter.isViewAttached()) {
            if ("success".equals(mo.orderStatus)) {
                presenter.onOrderLoaded(mo);
            } else {
                // The boolean tells qryRechargeFail whether the text is an order status from a
                // successful query (true) or a request error (false).
                presenter.getView().qryRechargeFail(mo.orderStatus, true);
            }
        }
    }

    @Override
    public void onFail(int resultCode, int bizCode, String error) {
        super.onFail(resultCode, bizCode, error);

        if (presenter.isViewAttached()) {
            presenter.getView().qryRechargeFail(error, false);
        }
    }
}
