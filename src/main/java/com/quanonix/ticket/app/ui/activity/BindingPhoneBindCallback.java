/*
 * Reacts to the phone-binding request for BindingPhoneActivity. A loading dialog is shown before
 * the request runs and is dismissed on either outcome. A failure shows the server message in a
 * dialog with an ensure_back button, while success shows a toast and returns control through
 * activity.onBindSuccess. Cache hits are ignored, so only a live response ends the flow.
 */
package com.quanonix.ticket.app.ui.activity;

import android.widget.Toast;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.ShawshankListener;

class BindingPhoneBindCallback
  implements ShawshankListener<BaseMo>
{
  final BindingPhoneActivity activity;
  
  BindingPhoneBindCallback(BindingPhoneActivity activity)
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
    DialogHelper.getInstance().showSwitchDialog(activity, msg, activity.getString(R.string.ensure_back), null, new BindingPhoneErrorDialogListener(this)).show();
  }
  
  @Override
  public void onSuccess(BaseMo result)
  {
    DialogHelper.getInstance().dismissLoading();
    Toast.makeText(activity, activity.getString(R.string.bind_success), Toast.LENGTH_SHORT).show();
    activity.onBindSuccess();
  }
  
  @Override
  public void onHitCache(boolean valid, BaseMo result) {}
}
