/*
 * Routes a debounced back click on the goods-order confirmation screen to the activity's
 * onClickBack. Every decision about leaving the screen stays in the activity.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmGoodOrderBackClickListener extends DebouncingOnClickListener {
    final ConfirmGoodOrderActivity$$ViewBinder binder;
    final ConfirmGoodOrderActivity activity;

    ConfirmGoodOrderBackClickListener(ConfirmGoodOrderActivity$$ViewBinder binder, ConfirmGoodOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBack();
    }
}
