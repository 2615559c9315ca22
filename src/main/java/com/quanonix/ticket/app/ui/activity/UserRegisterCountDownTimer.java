/*
 * Drives the resend countdown on UserRegisterActivity's code button. Each tick shows the whole
 * seconds left, and onFinish restores the get_code label and sets countdownEnabled back to true.
 */
package com.quanonix.ticket.app.ui.activity;

import android.os.CountDownTimer;

import com.quanonix.ticket.R;

class UserRegisterCountDownTimer
  extends CountDownTimer
{
  final UserRegisterActivity activity;
  
  UserRegisterCountDownTimer(UserRegisterActivity activity, long millisInFuture, long countDownInterval)
  {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }
  
  @Override
  public void onFinish()
  {
    activity.btnObtainVerficationCode.setText(activity.getString(R.string.get_code));
    activity.countdownEnabled = true;
  }
  
  @Override
  public void onTick(long millisUntilFinished)
  {
    // Integer division truncates, so 4500 ms left shows "4".
    activity.btnObtainVerficationCode.setText(millisUntilFinished / 1000L + "");
  }
}
