package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.MyOrderDetailVInterface;

/**
 * Base for the order detail presenter: attaching the view hands the saved state and the intent on to
 * readIntent; onDetach detaches the view.
 */
public abstract class OrderDetailBasePresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<MyOrderDetailVInterface> {

    public void attachView(MyOrderDetailVInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
    }

    public void onDetach(boolean retainInstance) {
        detachView(retainInstance);
    }

    public abstract void readIntent(Bundle savedInstanceState, Intent intent);

    public abstract Bundle saveState(Bundle bundle);

    /** Refunds the paid order. */
    public abstract void refundOrder();

    /** Loads the order from the server. */
    public abstract void queryOrderStatus();

    public abstract void goBack();

    public abstract void showCodesDetail();

    public abstract void gotoGoodsList();

    public abstract void callCinemaPhone();

    public abstract void onCountdownFinished();

    public abstract void payWithMemberCard();

    public abstract void payOrder();

    /** Cancels the unpaid order. */
    public abstract void cancelOrder();

    public abstract void retryPayQuery();
}
