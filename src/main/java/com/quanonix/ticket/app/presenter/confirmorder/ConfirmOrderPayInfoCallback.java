/*
 * Handles pay info for the ticket confirmation presenter. On success it stores payInfo, may clear
 * canUseVouchers, builds payToolList, seeds the coupon request price, updates refund, ticket and
 * attention details, and calls applyPrivilege last. A login error sends the presenter to
 * goLoginCancel, and any other error shows its message.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.app.presenter.vModel.PayToolListVo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class ConfirmOrderPayInfoCallback extends ShawshankCallback<PayInfoMo> {
    final ConfirmOrderPresenter presenter;

    ConfirmOrderPayInfoCallback(ConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if(this.presenter.isViewAttached()) {
            this.presenter.getView().showLoading(false);
        }

    }

    @Override
    public void onSuccess(PayInfoMo result) {
        if(this.presenter.isViewAttached()) {
            this.presenter.payInfo = result;
            // canUseVouchers can only be cleared here, never set. It stays true only if it already was
            // and canUseVou returns true.
            if(this.presenter.canUseVouchers) {
                this.presenter.canUseVouchers = this.presenter.payInfo.canUseVou();
            }

            this.presenter.payToolList = new PayToolListVo(result, this.presenter.getView().getContext());
            // The seed price is the ticketPrivilegePrice of the first ticket of the last
            // privilege, so both the privileges and the ticketInfos lists must be non-empty here.
            this.presenter.couponRequest.setCouponCodeAndPrice(null, this.presenter.payInfo.privileges.get(this.presenter.payInfo.privileges.size() - 1).ticketInfos.get(0).ticketPrivilegePrice);
            this.presenter.getView().showCanRefund(this.presenter.payInfo.isRefundable());
            this.presenter.getView().updateTicketInfo(this.presenter.buildOrderInfo());
            this.presenter.updateAttentionDetail(result.warningInfo);
            // It is called only after payInfo, payToolList and the coupon price have been assigned
            // above.
            this.presenter.applyPrivilege(-1, true);
        }

    }

    @Override
    public void onFail(int errorCode, int subErrorCode, String errorMsg) {
        if(this.presenter.isViewAttached()) {
            if(errorCode == Shawshank.CODE_NEED_LOGIN) {
                this.presenter.goLoginCancel();
            } else {
                this.presenter.getView().showError(errorMsg);
            }
        }

    }
}
