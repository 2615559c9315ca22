/*
 * Callbacks through which a presenter walks a coupon-code screen through invalid input, loading,
 * empty, failed or successful lookups, and leaving.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BarcodeVInterface extends MvpView {

	void illegalValue();

	void loadingCouponCode();

	void couponIsEmpty();

	void hasCouponCode();

	void getCouponFail(String msg);

	void loadingSuccess(String code, boolean canUse);

	void back(Bundle bd);
}
