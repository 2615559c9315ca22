/*
 * Relays the events of a member-card recharge request to the recharge presenter's view. The start
 * shows the recharging state, and a failure is split into a payment failure or a recharge failure.
 * A success either goes through the presenter's notifyRechargeSuccess or only ends the loading.
 * Each handler first checks that a view is still attached, so a reply that arrives after detach
 * changes nothing on screen.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.MemberCardRechargeMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * 会员卡充值的回调
 */
class MemberCardRechargeCallback extends ShawshankCallback<MemberCardRechargeMo> {

    final MemberCardRechargePresenter presenter;

    MemberCardRechargeCallback(MemberCardRechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.isViewAttached()) {
            presenter.getView().rechargeing();
        }
    }

    @Override
    public void onFail(int resultCode, int bizCode, String error) {
        super.onFail(resultCode, bizCode, error);

        if (presenter.isViewAttached()) {
            // -200 表示支付失败，错误信息格式为 "xxx|提示"
            if (resultCode == -200) {
                // For an error such as "code|message" the split gives two parts and the second
                // one, "message", is shown; an error with no pipe gives one part, and payFail gets
                // null.
                String[] strs = error.split("\\|");
                if (strs.length > 1) {
                    presenter.getView().payFail(strs[1]);
                } else {
                    presenter.getView().payFail(null);
                }
            } else {
                presenter.getView().rechargeFail(error);
            }
        }
    }

    @Override
    public void onSuccess(MemberCardRechargeMo mo) {
        if (presenter.isViewAttached()) {
            // A reply flagged orderSuccessNotPayYet is not reported as a recharge success: the
            // loading ends and the order waits for its payment.
            if (!mo.orderSuccessNotPayYet) {
                presenter.notifyRechargeSuccess(mo);
            } else {
                presenter.getView().cancelLoading();
            }
        }

        super.onSuccess(mo);


    }
}
