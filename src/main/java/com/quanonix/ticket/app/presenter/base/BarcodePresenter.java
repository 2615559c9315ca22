package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.BarcodeVInterface;

/**
 * Base for the voucher scan's presenter: attaching the view reads the vouchers so far and the coupon
 * query of the order; detaching goes through detachView(boolean).
 */
public abstract class BarcodePresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<BarcodeVInterface> {

    public void attachBarcodeView(BarcodeVInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        initBarcodeData(savedInstanceState, intent);
    }

    protected abstract void initBarcodeData(Bundle savedInstanceState, Intent intent);

    /** Checks a scanned code with the server, unless it is empty or already in the list. */
    public abstract void applyCoupon(String barcode);

    /** Hands the vouchers back to the caller. */
    public abstract void backWithCoupons();

    public abstract Bundle buildBarcodeBundle(Bundle bundle);
}
