package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.MemberCardRechargeMVPInterce;

/**
 * Base for the card recharge presenter: attaching the view reads the card, offers the amounts and loads
 * the pay tools.
 */
public abstract class MemberCardRechargeBasePresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<MemberCardRechargeMVPInterce> {

    public void attachRechargeView(MemberCardRechargeMVPInterce view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
        initRechargeAmount();
        loadPayTools();
    }

    public void onDetach(boolean retainInstance) {
        detachView(retainInstance);
    }

    public abstract void loadPayTools();

    public abstract void readIntent(Bundle savedInstanceState, Intent intent);

    public abstract Bundle saveState(Bundle outState);

    protected abstract void initRechargeAmount();

    public abstract void onPayToolSelected(int index);

    public abstract void hideLoading();

    /** An amount typed, in yuan. */
    public abstract void onAmountChanged(String amount);

    /** One of the preset amounts, 1 to 6. */
    public abstract void onAmountSelected(int index);

    public abstract void submitRecharge();

    /** Drops the payment of an earlier recharge. */
    public abstract void releaseService();
}
