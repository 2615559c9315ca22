/*
 * Forwards a debounced click on the goods-order confirmation screen's phone control to
 * onClickShowEidtPhone. The listener keeps only the two references it was built with and no other
 * state.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmGoodOrderEditPhoneClickListener extends DebouncingOnClickListener {
    final ConfirmGoodOrderActivity$$ViewBinder binder;
    final ConfirmGoodOrderActivity activity;

    ConfirmGoodOrderEditPhoneClickListener(ConfirmGoodOrderActivity$$ViewBinder binder, ConfirmGoodOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickShowEidtPhone();
    }
}
