/*
 * Handles the member card list reply for MemberCardListPresenterImpl. It rebuilds the presenter's
 * cardListVo from the returned cards and tells the view whether there are cards to show, none, or
 * a failure. Nothing happens while the view is detached, so cardListVo keeps its old value then.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.MemberCardListVo;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

class CardListCallback extends ShawshankCallback<List<MemberCardMo>> {
    final MemberCardListPresenterImpl presenter;

    CardListCallback(MemberCardListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.isViewAttached()) {
            presenter.getView().loadingMemberCardList();
        }
    }

    @Override
    public void onSuccess(List<MemberCardMo> cards) {
        super.onSuccess(cards);
        if (presenter.isViewAttached()) {
            presenter.cardListVo = new MemberCardListVo(cards, presenter.getView().getContext());
            // An empty converted list goes to the no-data state instead of the list.
            if (!CommonUtils.getInstance().isEmpty(presenter.cardListVo.memberCardVos))
                presenter.getView().loadMemberCardListSuccess(presenter.cardListVo.memberCardVos);
            else {
                presenter.getView().loadMemberCardListNodata();
            }
        }
    }

    @Override
    public void onFail(int resultCode, int bizCode, String desc) {
        super.onFail(resultCode, bizCode, desc);
        if (presenter.isViewAttached()) {
            // Result code 3 also triggers loginCancel, and the general failure is still reported
            // after it.
            if (resultCode == 3) {
                presenter.getView().loginCancel();
            }
            presenter.getView().loadMemberCardListFail(desc);
        }
    }
}
