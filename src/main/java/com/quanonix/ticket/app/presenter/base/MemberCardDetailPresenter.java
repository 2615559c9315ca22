package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.MemberCardDetailMVPInterface;

/**
 * Base for the member card detail presenter: attaching the view reads the card from the intent.
 */
public abstract class MemberCardDetailPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<MemberCardDetailMVPInterface> {

    public void attachDetailView(MemberCardDetailMVPInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
    }

    /** Unbinds the card. */
    public void unBindMemberCard() {
        requestUnbind();
    }

    protected abstract void readIntent(Bundle savedInstanceState, Intent intent);

    /** Opens the card's password change. */
    public abstract void gotoChangePassword();

    /** Opens the card's recharge. */
    public abstract void gotoRecharge();

    /** Opens the card's records. */
    public abstract void gotoRecord();

    /** Unbinds the card. */
    public abstract void requestUnbind();

    public abstract Bundle buildDetailBundle(Bundle outState);

    /** Loads the card again (after a recharge). */
    public abstract void reloadCard();
}
