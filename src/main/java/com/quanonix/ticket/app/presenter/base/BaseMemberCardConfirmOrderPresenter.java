package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.MemberCardConfirmOrderVInterface;

/**
 * Base for the card application's confirm-and-pay presenter: attaching the view reads the application,
 * then loads the pay tools.
 */
public abstract class BaseMemberCardConfirmOrderPresenter<V extends MemberCardConfirmOrderVInterface>
        extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<V> {

    public void attachView(V view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        loadArguments(savedInstanceState, intent);
        loadPayTools();
    }

    /** Detaches the view; the subclass cancels its requests. */
    public void cancelAll(boolean retainInstance) {
        detachView(retainInstance);
    }

    protected abstract void loadArguments(Bundle savedInstanceState, Intent intent);

    /** Loads the pay tools. */
    public abstract void loadPayTools();

    public abstract void onRetry();

    public abstract void confirmPay();

    /** Queries the card order until the new card exists. */
    public abstract void queryPayResult();

    public abstract void selectPayTool(int position);

    /** Drops the payment of an earlier confirmation. */
    public abstract void releasePay();
}
