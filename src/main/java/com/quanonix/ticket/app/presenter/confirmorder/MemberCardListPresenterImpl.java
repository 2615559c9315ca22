/*
 * Lists the user's member cards and opens one after its password is entered. attachListView
 * prepares the card service and both callbacks before the base attach runs. loadCards fills
 * cardListVo through CardListCallback, and onCardSelected picks a card and asks for its password.
 * loadCardWithPassword then fetches that card, and CardDetailCallback replaces selectedCard. The
 * create methods build navigation intents from the view.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.MemberCardListPresenter;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardListMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.MemberCardListVo;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.common.shawshank.ShawshankListener;

import java.util.List;

public class MemberCardListPresenterImpl extends MemberCardListPresenter {
    /**
     * Written by CardListCallback; onCardSelected reads it, so the list must have loaded and row
     * must be in range.
     */
    MemberCardListVo cardListVo;
    MemberCardVo selectedCard;
    /**
     * Password last sent by loadCardWithPassword; CardDetailCallback copies it onto the reloaded
     * card.
     */
    String password;
    private MemberCardService cardService;
    private ShawshankListener<List<MemberCardMo>> listCallback;
    private ShawshankListener<MemberCardMo> cardCallback;
    /**
     * Tag for all card service requests; detachView cancels by it.
     */
    private int requestId = hashCode();

    @Override
    public void readIntent(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void attachListView(MemberCardListMVPInterface mvpView, Bundle savedInstanceState, Intent intent) {
        // Service and callbacks are created before the base attach, so they are ready for any
        // request made from it.
        initService();
        initCallbacks();
        super.attachListView(mvpView, savedInstanceState, intent);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        cardService.cancel(requestId);
    }

    private void initService() {
        cardService = (MemberCardService) ShawshankServiceManager.getSafeShawshankService(MemberCardService.class.getName(),
                MemberCardServiceImpl.class.getName());
    }

    private void initCallbacks() {
        initListCallback();
        initCardCallback();
    }

    private void initListCallback() {
        listCallback = new CardListCallback(this);
    }

    private void initCardCallback() {
        cardCallback = new CardDetailCallback(this);
    }

    @Override
    public Bundle buildListBundle(Bundle b) {

        return b;
    }

    @Override
    public void loadCards() {
        cardService.getMemberCardList(requestId, null, listCallback);
    }

    @Override
    public void onCardSelected(int row) {
        if (isViewAttached()) {
            // Cards whose status is NOTACTIVATE or ACTIVATEFAIL are ignored: no selection change
            // and no password prompt.
            if (MemberCardVo.NOTACTIVATE.equals(cardListVo.memberCardVos.get(row).getStatus()) || MemberCardVo.ACTIVATEFAIL.equals(cardListVo.memberCardVos.get(row).getStatus())) {

            } else {
                selectedCard = cardListVo.memberCardVos.get(row);
                getView().popupInputPassWindow(selectedCard.getCardNumber());
            }
        }
    }

    @Override
    public void loadCardWithPassword(String pass) {
        // Stored before the request so CardDetailCallback can set it on the returned card;
        // requires selectedCard from onCardSelected.
        this.password = pass;
        cardService.getMemberCard(requestId, selectedCard.getCardCinemaLinkId(), selectedCard.getCardNumber(), pass, cardCallback);
    }

    @Override
    public Intent createCardDetailIntent() {
        // Returns null when isViewAttached() is false.
        Intent i = null;
        if (isViewAttached()) {
            i = getView().getGotoMemberCardDetailIntent();
            // After a successful password load, selectedCard is the refreshed card carrying the
            // password.
            i.putExtra(IntentKeys.memberCard, selectedCard);
        }
        return i;
    }

    @Override
    public Intent createApplyIntent() {
        return isViewAttached() ? getView().getGoToMemberCardApplyIntent() : null;
    }

    @Override
    public Intent createBindIntent() {
        return isViewAttached() ? getView().getGoToMemberCardBindIntent() : null;
    }
}
