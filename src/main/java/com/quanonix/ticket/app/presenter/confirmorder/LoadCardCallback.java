/*
 * Handles a card reload for MemberCardDetailPresenterImpl. A reply whose cardNumber matches the
 * current cardVo replaces it with a fresh view model and redraws it through showCardInfo. A null
 * or mismatched reply, or a failed request, is shown as a load failure.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class LoadCardCallback extends ShawshankCallback<MemberCardMo> {
    final MemberCardDetailPresenterImpl presenter;

    LoadCardCallback(MemberCardDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.isViewAttached()) {
            presenter.getView().loadingMemberCard();
        }
    }

    @Override
    public void onSuccess(MemberCardMo memberCardMo) {
        super.onSuccess(memberCardMo);
        if (presenter.isViewAttached()) {
            if (memberCardMo != null && presenter.cardVo.getCardNumber().equals(memberCardMo.cardNumber)) {
                // The password is read before cardVo is replaced, then copied onto the new card,
                // so unbind and reload keep sending it.
                String password = presenter.cardVo.getPassword();
                presenter.cardVo = new MemberCardVo(memberCardMo, presenter.getView().getContext());
                presenter.cardVo.setPassword(password);
                presenter.showCardInfo();
            } else {
                presenter.getView().loadMemberCardFail(null);
            }
        }
    }

    @Override
    public void onFail(int resultCode, int bizCode, String desc) {
        super.onFail(resultCode, bizCode, desc);
        if (presenter.isViewAttached()) {
            presenter.getView().loadMemberCardFail(desc);
        }
    }
}
