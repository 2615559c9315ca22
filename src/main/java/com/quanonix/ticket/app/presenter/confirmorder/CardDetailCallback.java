/*
 * Handles the reply to a password-protected single card load for MemberCardListPresenterImpl. A
 * reply is accepted only when its cardNumber equals that of the presenter's selectedCard.
 * selectedCard is then replaced with a fresh view model and the view gets success; otherwise the
 * view gets a failure.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class CardDetailCallback extends ShawshankCallback<MemberCardMo> {
    final MemberCardListPresenterImpl presenter;

    CardDetailCallback(MemberCardListPresenterImpl presenter) {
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
            // A null reply, or one for another card, counts as a failure with no message; for
            // example, selected card 1001 with a reply for 1002.
            if (memberCardMo != null && presenter.selectedCard.getCardNumber().equals(memberCardMo.cardNumber)) {
                presenter.selectedCard = new MemberCardVo(memberCardMo, presenter.getView().getContext());
                // Uses the password just sent from loadCardWithPassword, so the returned card can be used
                // for later calls.
                presenter.selectedCard.setPassword(presenter.password);
                presenter.getView().loadMemberCardSuccess(presenter.selectedCard);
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
