/*
 * Handles fetching one coupon for ConfirmOrderPresenter. It shows coupon loading on start. On
 * success it appends the new coupon to the presenter's list and redraws the adapter with the
 * current selection; on failure it shows the error message. Both result paths call the base
 * callback first.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.CouponVo;
import com.quanonix.ticket.biz.model.CouponMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class CouponCallback extends ShawshankCallback<CouponMo> {
    final ConfirmOrderPresenter presenter;

    CouponCallback(ConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if(this.presenter.isViewAttached()) {
            this.presenter.getView().showGetCouponLoading();
        }

    }

    @Override
    public void onSuccess(CouponMo result) {
        super.onSuccess(result);
        if(this.presenter.isViewAttached()) {
            CouponVo newCoupon = new CouponVo(result);
            // The coupon is appended with no check for an existing entry, and selectedCoupons is
            // passed unchanged so that earlier choices stay marked.
            this.presenter.coupons.add(newCoupon);
            this.presenter.getView().updateCouponAdapter(this.presenter.coupons, this.presenter.selectedCoupons);
        }

    }

    @Override
    public void onFail(int errorCode, int subErrorCode, String errorMsg) {
        super.onFail(errorCode, subErrorCode, errorMsg);
        if(this.presenter.isViewAttached()) {
            this.presenter.getView().getCouponFail(errorMsg);
        }

    }
}
