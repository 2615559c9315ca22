package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

/**
 * The seat lock ran out on the goods screen: its only button goes back to the seat map of the
 * schedule, closing the screens above it.
 */
class GoodsListBackToSeatListener implements ConfirmCallback {
    final GoodsListActivity activity;
    final Bundle bundle;

    GoodsListBackToSeatListener(GoodsListActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        intent.setClass(activity, SeatActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
    }
}
