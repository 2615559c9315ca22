/*
 * Handles the login outcome for UserRegisterActivity. Success and failure both dismiss the loading
 * dialog, toast a message and finish the activity. Only success sets RESULT_OK before finishing,
 * and failure toasts please_login instead of logined. Cancellation does nothing.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.login.listener.LoginListener;

class UserRegisterLoginCallback
  implements LoginListener
{
  final UserRegisterActivity activity;
  
  UserRegisterLoginCallback(UserRegisterActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onLoginSuccess()
  {
    DialogHelper.getInstance().dismissLoading();
    Toast.makeText(activity, activity.getString(R.string.logined), Toast.LENGTH_SHORT).show();
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
  
  @Override
  public void onLoginFailed(int code, int bizCode, String msg)
  {
    DialogHelper.getInstance().dismissLoading();
    Toast.makeText(activity, activity.getString(R.string.please_login), Toast.LENGTH_SHORT).show();
    activity.finish();
  }
  
  @Override
  public void onLoginCancel() {}
}
