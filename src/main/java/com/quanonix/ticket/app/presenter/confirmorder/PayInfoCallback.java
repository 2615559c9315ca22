/*
 * Handles pay info for ConfirmGoodOrderPresenter, the goods confirmation flow. On success it
 * stores payInfo, builds payToolList, updates the refund flag and attention detail, then calls
 * refreshPayTools. A login error closes the screen through justBack, and any other error shows
 * payInfoFail with the message.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.app.presenter.vModel.PayToolListVo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class PayInfoCallback extends ShawshankCallback<PayInfoMo> {
    final ConfirmGoodOrderPresenter presenter;

    PayInfoCallback(ConfirmGoodOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if(this.presenter.isViewAttached()) {
            this.presenter.getView().loadingPayInfo();
        }

    }

    @Override
    public void onSuccess(PayInfoMo result) {
        if(this.presenter.isViewAttached()) {
            this.presenter.payInfo = result;
            // The list is built from the same result just stored, and refreshPayTools reads
            // payToolList.
            this.presenter.payToolList = new PayToolListVo(result, this.presenter.getView().getContext());
            this.presenter.getView().showCanRefund(this.presenter.payInfo.isRefundable());
            this.presenter.refreshAttentionDetail(result.warningInfo);
            // It must run last, because refreshPayTools reads both payInfo and payToolList, which
            // are assigned above.
            this.presenter.refreshPayTools();
        }

    }

    @Override
    public void onFail(int errorCode, int subErrorCode, String errorMsg) {
        if(this.presenter.isViewAttached()) {
            if(errorCode == Shawshank.CODE_NEED_LOGIN) {
                this.presenter.getView().justBack();
            } else {
                this.presenter.getView().payInfoFail(errorMsg);
            }
        }

    }
}
