package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.MemberCardListMVPInterface;

/**
 * Base for the member card list presenter: attaching the view reads the intent. Detaching is detachView(boolean),
 * which the subclass overrides to cancel its requests.
 */
public abstract class MemberCardListPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<MemberCardListMVPInterface> {

    public void attachListView(MemberCardListMVPInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
    }

    /** Detaches the view; the subclass cancels its requests. */
    public void detachListView(boolean retainInstance) {
        detachView(retainInstance);
    }

    /** The apply intent. */
    public Intent onApplyMoreMemberCardClick() {
        return createApplyIntent();
    }

    /** The bind intent. */
    public Intent onBindMemberCardClick() {
        return createBindIntent();
    }

    public abstract void readIntent(Bundle savedInstanceState, Intent intent);

    public abstract Bundle buildListBundle(Bundle outState);

    public abstract void loadCards();

    /** The card of that row was tapped: its password is asked for, unless the card is blocked. */
    public abstract void onCardSelected(int row);

    /** Opens the chosen card with the password given. */
    public abstract void loadCardWithPassword(String password);

    /** The intent of the chosen card's detail. */
    public abstract Intent createCardDetailIntent();

    /** The intent of applying for a card. */
    public abstract Intent createApplyIntent();

    /** The intent of binding a card. */
    public abstract Intent createBindIntent();
}
