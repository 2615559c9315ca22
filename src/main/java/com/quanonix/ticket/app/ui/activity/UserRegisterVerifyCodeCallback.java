/*
 * Listener for the verification-code request on the registration screen. Failure toasts the fixed
 * send_code_fail text regardless of the server msg, while a successful response goes to
 * activity.onVerifyCodeReceived. No loading dialog is shown, and cache hits are ignored.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.R;
import com.quanonix.ticket.biz.model.VerifyCodeMo;
import com.quanonix.ticket.common.shawshank.ShawshankListener;
import com.quanonix.ticket.common.util.CommonUtils;

class UserRegisterVerifyCodeCallback
  implements ShawshankListener<VerifyCodeMo>
{
  final UserRegisterActivity activity;
  
  UserRegisterVerifyCodeCallback(UserRegisterActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPreExecute() {}
  
  @Override
  public void onFail(int code, int bizCode, String msg)
  {
    CommonUtils.getInstance().showToast(activity, activity.getString(R.string.send_code_fail));
  }
  
  @Override
  public void onSuccess(VerifyCodeMo verifyCode)
  {
    activity.onVerifyCodeReceived(verifyCode);
  }
  
  @Override
  public void onHitCache(boolean valid, VerifyCodeMo verifyCode) {}
}
