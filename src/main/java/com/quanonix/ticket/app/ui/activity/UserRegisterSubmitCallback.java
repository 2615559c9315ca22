/*
 * Handles the registration request for UserRegisterActivity. A loading dialog is shown before it
 * runs and is dismissed on either outcome. Success shows a register_success toast and continues
 * with activity.loginAfterRegistration. Failure shows the server message in a dialog with an
 * ensure_back button. Cache hits are ignored.
 */
package com.quanonix.ticket.app.ui.activity;

import android.widget.Toast;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.ShawshankListener;

class UserRegisterSubmitCallback
  implements ShawshankListener<BaseMo>
{
  final UserRegisterActivity activity;
  
  UserRegisterSubmitCallback(UserRegisterActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPreExecute()
  {
    DialogHelper.getInstance().showLoading(activity, null, false);
  }
  
  @Override
  public void onFail(int code, int bizCode, String msg)
  {
    DialogHelper.getInstance().dismissLoading();
    // The dialog is skipped when the activity is finishing, because showing a dialog on a closing
    // activity's window can fail.
    if (!activity.isFinishing()) {
      DialogHelper.getInstance().showSwitchDialog(activity, msg, activity.getString(R.string.ensure_back), null, new UserRegisterErrorDialogListener(this)).show();
    }
  }
  
  @Override
  public void onSuccess(BaseMo result)
  {
    DialogHelper.getInstance().dismissLoading();
    Toast.makeText(activity, activity.getString(R.string.register_success), Toast.LENGTH_SHORT).show();
    activity.loginAfterRegistration();
  }
  
  @Override
  public void onHitCache(boolean valid, BaseMo result) {}
}
