package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.CouponVo;
import com.quanonix.ticket.biz.model.CouponMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * The server's answer on a scanned voucher: it joins the scanned list and the scan screen shows
 * whether it can be used.
 */
class ScanCouponCallback extends ShawshankCallback<CouponMo> {
    final CouponPresenter presenter;

    ScanCouponCallback(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().loadingCouponCode();
        }
    }

    @Override
    public void onSuccess(CouponMo result) {
        CouponVo coupon = new CouponVo(result);
        presenter.allCouponCodes.add(coupon);
        if (presenter.isViewAttached()) {
            presenter.getView().loadingSuccess(coupon.getCouponCode(), coupon.canUse());
        }
    }

    @Override
    public void onFail(int errorCode, int subErrorCode, String errorMsg) {
        if (presenter.isViewAttached()) {
            presenter.getView().getCouponFail(errorMsg);
        }
    }
}
