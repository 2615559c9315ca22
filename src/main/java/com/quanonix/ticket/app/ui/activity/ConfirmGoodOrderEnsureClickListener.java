/*
 * Passes a debounced click on the goods-order ensure control to the activity's onClickEnsure.
 * Because the base class filters rapid repeats, a double tap should reach the activity only once.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmGoodOrderEnsureClickListener extends DebouncingOnClickListener {
    final ConfirmGoodOrderActivity$$ViewBinder binder;
    final ConfirmGoodOrderActivity activity;

    ConfirmGoodOrderEnsureClickListener(ConfirmGoodOrderActivity$$ViewBinder binder, ConfirmGoodOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickEnsure();
    }
}
