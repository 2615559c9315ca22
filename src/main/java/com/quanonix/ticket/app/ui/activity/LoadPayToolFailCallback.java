package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

/**
 * The pay tools of a card application did not load: OK loads them again, cancel leaves the screen.
 */
class LoadPayToolFailCallback implements ConfirmCallback {
    final MemberCardConfirmOrderActivity activity;

    LoadPayToolFailCallback(MemberCardConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.presenter.loadPayTools();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
