package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.ConfirmOrderVInterface;

import java.util.Map;

/**
 * Base for the ticket order's confirm-and-pay presenter: attaching the view reads the order (cinema,
 * schedule, locked seats, goods) from the saved state or the intent.
 */
public abstract class BasePresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<ConfirmOrderVInterface> {

    public void attach(ConfirmOrderVInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        loadArguments(savedInstanceState, intent);
    }

    /** Detaches the view; the subclass cancels its requests. */
    public void onExit(boolean retainInstance) {
        detachView(retainInstance);
    }

    protected abstract void loadArguments(Bundle savedInstanceState, Intent startArgument);

    public abstract Bundle saveState(Bundle saveInstanceState);

    /** Shows the seats' time left and loads the pay info (unless coming back from the scan). */
    public abstract void onResume();

    public abstract void loadPayInfo(boolean selectHighest);

    public abstract void openPrivilegeSelector();

    public abstract void onPrivilegeSelected(int privilegeIndex);

    /** Checks a typed voucher code with the server. */
    public abstract void applyCoupon(String couponCode);

    public abstract void toggleCoupon(int couponIndex);

    /** Whether the vouchers chosen are as many as the seats; applies them when they are. */
    public abstract boolean validateCoupons();

    public abstract void openPayToolSelector();

    /** Takes the tool chosen in the selector and shows its prices. */
    public abstract void confirmPayTool();

    /** Opens the card's recharge. */
    public abstract void goRecharge();

    public abstract void onPause();

    public abstract void onStop();

    /** Makes and pays the order. */
    public abstract void submitOrder();

    /** Marks a tool of the selector as chosen. */
    public abstract void choosePayTool(int payToolIndex);

    public abstract void onBackPressed();

    /** Opens binding a member card of the cinema. */
    public abstract void goBind();

    public abstract void goEditPhoneNum();

    public abstract void setPhoneNum(String num);

    /** Shows the price detail of the order. */
    public abstract void showOrderDetail();

    public abstract void onDestroy();

    /** Back to the seats once the countdown ran out. */
    public abstract void goSelectSeat();

    /** The chosen tool's price for the selector. */
    public abstract Map<String, Object> getPayParams();

    /** Opens the voucher scan. */
    public abstract void goScan();

    /** False only between goScan and the next onResume. */
    public abstract boolean shouldReload();

    /** Takes the vouchers the scan hands back. */
    public abstract void updateCouponsFromIntent(Intent data);
}
