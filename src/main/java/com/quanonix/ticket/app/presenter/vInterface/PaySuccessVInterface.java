/*
 * Callbacks for the post-payment result page, where loading, full success and pending states each
 * receive the order type as a string.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface PaySuccessVInterface extends MvpView {
    void showLoading(String orderType);

    void fail(String errorMessage);

    void loadingPayResult();

    void loadingPayResultFail();

    void allsuccess(String orderType);

    void pending(String orderType);

    void backToMain();

    void gotoOrderDetail(Bundle bd);

    void justBack();
}
