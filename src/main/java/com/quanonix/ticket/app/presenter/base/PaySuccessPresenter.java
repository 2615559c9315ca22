package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.PaySuccessVInterface;

/**
 * Base for the pay result presenter: attaching the view hands the saved state and the intent on to
 * readIntent, then asks for the order's result.
 */
public abstract class PaySuccessPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<PaySuccessVInterface> {

    public void attachPaySuccessView(PaySuccessVInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
        queryPayResult();
    }

    protected abstract void readIntent(Bundle savedInstanceState, Intent intent);

    /** Asks the server for the order's result; also the retry after a failure. */
    public abstract void queryPayResult();

    /** Home, or back to the order's detail when the result was opened from there. */
    public abstract void goHome();

    /** The order's detail. */
    public abstract void gotoOrderDetail();

    public abstract Bundle buildPaySuccessBundle(Bundle bundle);
}
