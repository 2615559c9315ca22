/*
 * Shows one member card and drives its actions: password change, recharge and record screens,
 * unbinding, and reloading. readIntent takes the card from saved state or the intent, gets the
 * card service, draws the card and creates the unbind and load callbacks. Those callbacks read the
 * package-private cardVo, and LoadCardCallback replaces it. Requests carry requestId so detachView
 * can cancel them.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.MemberCardDetailPresenter;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.common.shawshank.ShawshankListener;

public class MemberCardDetailPresenterImpl extends MemberCardDetailPresenter {
    /**
     * Shared with LoadCardCallback, which replaces it after a reload; null until readIntent finds
     * a card.
     */
    MemberCardVo cardVo;
    private MemberCardService cardService;
    private ShawshankListener<BaseMo> unbindCallback;
    private ShawshankListener<MemberCardMo> memberCardCallback;
    private int requestId = hashCode();


    @Override
    protected void readIntent(Bundle savedInstanceState, Intent intent) {
        // A card already held is kept; only a null card is read from saved state, and the intent
        // is used only when there is no saved state.
        if (savedInstanceState != null) {
            if (cardVo == null) {
                cardVo = (MemberCardVo) savedInstanceState.get(IntentKeys.memberCard);
            }
        } else if (intent != null) {
            cardVo = (MemberCardVo) intent.getSerializableExtra(IntentKeys.memberCard);
        }
        cardService = (MemberCardService) ShawshankServiceManager.getSafeShawshankService(MemberCardService.class.getName(),
                MemberCardServiceImpl.class.getName());
        // Drawing needs only cardVo and the view, so it can run before initCallbacks; the
        // callbacks are used only by requestUnbind and reloadCard.
        showCardInfo();
        initCallbacks();
    }

    final void showCardInfo() {
        // Draws nothing when isViewAttached() is false or no card is loaded.
        if (isViewAttached() && cardVo != null) {
            // Charge flag and status are passed lower-cased; the pay type comes from
            // MemberCardHelper for this card.
            getView().receiveBaseMemberCardInfo(cardVo.getCardNumber(), cardVo.getCardCinemaName()
                    , cardVo.getCardUserName(), cardVo.getMobile()
                    , cardVo.getBirthday(), cardVo.getIdCard()
                    , cardVo.getChargeFlg().toLowerCase(), cardVo.getStatus().toLowerCase()
                    , cardVo.getDecription(), cardVo.getValidate()
                    , cardVo.getBalance(), cardVo.getConsumeIntegral(), MemberCardHelper.getInstance().getPayTypeForCardVo(cardVo));
            // Recharge is blocked when chargeFlg is exactly uppercase "B" or the card is a count card
            // (grade "T", which getGradeType gives lower-cased).
            if ("B".equals(cardVo.getChargeFlg()) || "T".equalsIgnoreCase(cardVo.getGradeType())) {
                getView().showCantRecharge();
            }
        }

    }

    private void initCallbacks() {
        unbindCallback = new UnbindCallback(this);
        memberCardCallback = new LoadCardCallback(this);
    }


    /**
     * Each goto method wraps the current cardVo, including its password, under
     * IntentKeys.memberCard and lets the view open the matching screen.
     */
    @Override
    public void gotoChangePassword() {
        if (isViewAttached()) {
            Bundle b = new Bundle();
            b.putSerializable(IntentKeys.memberCard, cardVo);
            getView().gotoChangeMemberCardPassword(b);
        }
    }

    @Override
    public void gotoRecharge() {
        if (isViewAttached()) {
            Bundle b = new Bundle();
            b.putSerializable(IntentKeys.memberCard, cardVo);
            getView().gotoMemberCardRecharge(b);
        }
    }

    @Override
    public void gotoRecord() {
        if (isViewAttached()) {
            Bundle b = new Bundle();
            b.putSerializable(IntentKeys.memberCard, cardVo);
            getView().gotoMemberCardRecord(b);
        }
    }

    @Override
    public void requestUnbind() {
        // The service is fetched here if readIntent has not set it.
        if (cardService == null) {
            cardService = (MemberCardService) ShawshankServiceManager.getSafeShawshankService(MemberCardService.class.getName(),
                    MemberCardServiceImpl.class.getName());
        }
        // Requires a loaded cardVo; the unbind sends its link id, number and stored password and
        // reports through UnbindCallback.
        cardService.unbindMemberCard(requestId, cardVo.getCardCinemaLinkId(), cardVo.getCardNumber(), cardVo.getPassword(), unbindCallback);
    }

    @Override
    public Bundle buildDetailBundle(Bundle outState) {
        // Adds nothing to outState.
        return outState;
    }

    @Override
    public void reloadCard() {
        if (cardService == null) {
            cardService = (MemberCardService) ShawshankServiceManager.getSafeShawshankService(MemberCardService.class.getName(),
                    MemberCardServiceImpl.class.getName());
        }
        // With no card there is nothing to reload and no request is sent.
        if (cardVo != null) {
            cardService.getMemberCard(requestId, cardVo.getCardCinemaLinkId(), cardVo.getCardNumber(),
                    cardVo.getPassword(), memberCardCallback);
        }
    }


    @Override
    public void detachView(boolean retainInstance) {
        // The view is released first, then any request tagged with requestId is cancelled.
        super.detachView(retainInstance);
        cardService.cancel(requestId);
    }
}
