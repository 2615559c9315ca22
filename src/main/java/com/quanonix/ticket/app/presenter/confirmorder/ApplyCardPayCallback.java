/*
 * Handles the reply to a member card apply-and-pay request for MemberCardConfirmOrderPresenter. A
 * successful order goes one of two ways. It may wait for third-party payment, with the reply
 * stored as pendingPayment for PayCallback. Otherwise it goes straight to a payment result query,
 * with cardOrderId stored and queryPayResult called. View updates happen only while the view is
 * attached.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.MemberCardApplyPayMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class ApplyCardPayCallback extends ShawshankCallback<MemberCardApplyPayMo> {
    final MemberCardConfirmOrderPresenter presenter;

    ApplyCardPayCallback(MemberCardConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.isViewAttached()) {
            presenter.getView().applyingMemberCard();
        }
    }

    @Override
    public void onSuccess(MemberCardApplyPayMo payInfoMo) {
        super.onSuccess(payInfoMo);
        // pendingPayment is stored even when isViewAttached() is false, because PayCallback later reads its
        // orderId after third-party payment; the loading ends while the order waits for it.
        if (payInfoMo.orderSuccessNotPayYet) {
            //待进行第三方支付的逻辑
            presenter.pendingPayment = payInfoMo;
            if (presenter.isViewAttached()) {
                presenter.getView().cancelLoading();
            }
        } else {
            //无需进行第三方支付，直接进行订单支付结果的查询
            presenter.cardOrderId = payInfoMo.orderId;
            // cardOrderId is stored above even when detached, but the result query starts only
            // while the view is attached.
            if (presenter.isViewAttached()) {
                presenter.queryPayResult();
            }
        }
    }

    @Override
    public void onFail(int resultCode, int bizCode, String desc) {
        super.onFail(resultCode, bizCode, desc);
        if (presenter.isViewAttached()) {
            // Code -200 is the payment failure case. Here desc holds '|'-separated parts and the
            // second is shown: "A|B|C" gives payFail("B"), and "A" gives payFail(null). Any other
            // code is shown as an ordering failure with desc unchanged.
            if (resultCode == -200) {
                String[] s = desc.split("\\|"); // desc: aa|bb|cc...
                // 支付失败导致
                if (s.length > 1) {
                    presenter.getView().payFail(s[1]);
                } else {
                    presenter.getView().payFail(null);
                }
            } else {
                //下单就失败了！
                presenter.getView().applyMemberCardFail(desc);
            }
        }
    }
}
