package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

/**
 * The new card is not there yet: retry asks for the card order again, cancel leaves the screen.
 */
class QryApplyMemberCardRetryCallback implements ConfirmCallback {
    final MemberCardConfirmOrderActivity activity;

    QryApplyMemberCardRetryCallback(MemberCardConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.presenter.queryPayResult();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
