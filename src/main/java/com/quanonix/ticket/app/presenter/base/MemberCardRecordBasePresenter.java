package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.MemberCardRecordVInterface;

/**
 * Base for the card records presenter: attaching the view reads the card from the intent, then loads
 * the records.
 */
public abstract class MemberCardRecordBasePresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<MemberCardRecordVInterface> {

    public void attachView(MemberCardRecordVInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
        loadRecords();
    }

    public void onDetach(boolean retainInstance) {
        detachView(retainInstance);
    }

    public abstract void readIntent(Bundle savedInstanceState, Intent intent);

    protected abstract void loadRecords();

    public abstract Bundle saveState(Bundle outState);

    public abstract void loadConsumptionRecords();

    public abstract void loadRechargeRecords();

    public abstract int getRecordType();

    /** 0: the recharge records, any other: the consumption records. */
    public abstract void onRecordSelected(int index);
}
