/*
 * Drives the password screen's get-code button while the user waits: each tick writes the seconds
 * left on it, and the end restores its label and sets the activity's countdownEnabled back to
 * true.
 */
package com.quanonix.ticket.app.ui.activity;

import android.os.CountDownTimer;

import com.quanonix.ticket.R;

/**
 * Counts down on the get-code button of the password screen, as on the registration screen.
 */
class ModifyPasswordCountDownTimer extends CountDownTimer {
    final ModifyPasswordActivity activity;

    ModifyPasswordCountDownTimer(ModifyPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.btnObtainVerficationCode.setText(activity.getString(R.string.get_code));
        activity.countdownEnabled = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,800 ms left shows as 59.
        activity.btnObtainVerficationCode.setText(millisUntilFinished / 1000L + "");
    }
}
