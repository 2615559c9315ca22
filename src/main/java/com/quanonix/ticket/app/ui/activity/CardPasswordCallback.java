/*
 * Handles the reply to a card-password change made from MemberCardPasswordActivity. It shows a
 * loading dialog when the request starts and dismisses it on both success and failure. On success
 * it writes the new password into the activity's card and returns that card as the activity's
 * result.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * The card's password change for MemberCardPasswordActivity: once changed, the card with its new password
 * goes back to the detail.
 */
class CardPasswordCallback extends ShawshankCallback<BaseMo> {
    final MemberCardPasswordActivity activity;
    /**
     * The password that was sent. It is copied into the card only once the server has accepted the
     * change.
     */
    final String newPassword;

    CardPasswordCallback(MemberCardPasswordActivity activity, String newPassword) {
        this.activity = activity;
        this.newPassword = newPassword;
    }

    @Override
    public void onStart() {
        // The loading dialog uses the "changing" text, and onSuccess and onFail each dismiss it.
        DialogHelper.getInstance().showLoading(activity, activity.getString(R.string.card_password_changing), false);
    }

    @Override
    public void onSuccess(BaseMo result) {
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showToast(activity, activity.getString(R.string.card_password_changed));
        // The card is updated before it is put into the result intent, so the caller receives the
        // card with its new password.
        activity.card.setPassword(newPassword);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(IntentKeys.memberCard, activity.card));
        activity.finish();
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        DialogHelper.getInstance().dismissLoading();
        // Only a null message falls back to the local failure text; an empty message is shown as
        // it is.
        CommonUtils.getInstance().showToast(activity, msg != null ? msg : activity.getString(R.string.card_password_change_fail));
    }
}
