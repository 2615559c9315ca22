/*
 * Receives the pre-made card detail for one cinema and grade pair on the apply screen; the request
 * id is the hash of the presenter's cacheKey when the request was made. While the view is
 * attached, starting clears the presenter's selected detail, so a submit cannot pick up the detail
 * of an earlier grade while this one is loading.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.MemberCardDetailVo;
import com.quanonix.ticket.biz.model.MemberCardPreFabricatedDetailMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class CardPreFabricatedDetailCallback extends ShawshankCallback<MemberCardPreFabricatedDetailMo> {
    final MemberCardApplyPresenter presenter;

    CardPreFabricatedDetailCallback(MemberCardApplyPresenter presenter, int requestId) {
        super(requestId);
        this.presenter=presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(presenter.isViewAttached()) {
            presenter.selectedDetail=null;
            presenter.getView().loadingCardPreFabricatedDetail();
        }
    }

    @Override
    public void onSuccess(MemberCardPreFabricatedDetailMo result) {
        super.onSuccess(result);
        // The response is always cached, but selectedDetail, the view and the total take it only
        // while requestId equals the hash of the current cacheKey.
        MemberCardDetailVo detail=new MemberCardDetailVo(result);
        presenter.detailCache.put(requestId, detail);
        if(presenter.cacheKey().hashCode()==requestId) {
            presenter.selectedDetail=detail;
            presenter.applyGradeDetail(detail);
        }
    }

    @Override
    public void onFail(int errCode, int bizCode, String msg) {
        super.onFail(errCode, bizCode, msg);
        // Once onStart has cleared it, a failure leaves selectedDetail null, so submitApply
        // reports memberCardGradeInfoIsNull until another detail arrives.
        if(presenter.isViewAttached()) presenter.getView().loadingCardPreFabricatedDetailFail(msg);
    }
}
