/*
 * Holds the bundle captured at construction. On confirm it opens SeatActivity with that bundle as
 * extras; cancel does nothing.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

class ConfirmOrderSeatNavigationListener implements ConfirmCallback {
    final ConfirmOrderActivity activity;
    final Bundle bundle;

    ConfirmOrderSeatNavigationListener(ConfirmOrderActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        intent.setClass(activity, SeatActivity.class);
        // A null bundle starts the seat screen without extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // With FLAG_ACTIVITY_CLEAR_TOP, if a SeatActivity already exists in the task, the
        // activities above it, including this order screen, are closed rather than a new copy
        // being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {

    }
}
