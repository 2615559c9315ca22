package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.ConfirmGoodOrderVInterface;

import java.util.Map;

/**
 * Base for the goods order's confirm-and-pay presenter: attaching the view reads the order (the
 * cinema and its goods) from the saved state or the intent.
 */
public abstract class BaseConfirmGoodOrderPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<ConfirmGoodOrderVInterface> {

    public void attachConfirmView(ConfirmGoodOrderVInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        initConfirmData(savedInstanceState, intent);
    }

    /** Detaches the view; the subclass cancels its requests. */
    public void onExit(boolean retainInstance) {
        detachView(retainInstance);
    }

    protected abstract void initConfirmData(Bundle savedInstanceState, Intent intent);

    /** Opens the pay tool selector. */
    public abstract void openPayToolSelector();

    /** Takes the tool chosen in the selector and shows its prices. */
    public abstract void confirmPayTool();

    /** Marks a tool of the selector as chosen. */
    public abstract void choosePayTool(int selectIndex);

    /** The chosen tool's price for the selector. */
    public abstract Map<String, Object> getPayParams();

    /** Opens the card's recharge. */
    public abstract void goRecharge();

    /** On resume: loads the pay info, or follows up an order made but not paid. */
    public abstract void onResume();

    /** Loads the pay info. */
    public abstract void loadPayInfo();

    /** Makes and pays the order. */
    public abstract void submitOrder();

    /** Opens the phone's edit. */
    public abstract void goEditPhoneNum();

    /** Leaves the screen. */
    public abstract void onBackPressed();

    /** Sets the phone that receives the SMS. */
    public abstract void setPhoneNum(String phoneNumber);

    public abstract Bundle buildConfirmBundle(Bundle bundle);
}
