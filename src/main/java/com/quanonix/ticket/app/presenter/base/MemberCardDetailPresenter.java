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
        showCard();
    }

    protected abstract void readIntent(Bundle savedInstanceState, Intent intent);

    /** Opens the card's password change. */
    public abstract void loadDetail();

    /** Opens the card's recharge. */
    public abstract void showLoading();

    /** Opens the card's records. */
    public abstract void hideLoading();

    /** Unbinds the card. */
    public abstract void showCard();

    public abstract Bundle buildDetailBundle(Bundle outState);

    /** Loads the card again (after a recharge). */
    public abstract void onRechargeClick();
}
