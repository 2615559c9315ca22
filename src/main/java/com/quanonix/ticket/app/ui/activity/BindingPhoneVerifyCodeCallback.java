/*
 * Listener for the request that sends a verification code during phone binding. Only failure is
 * handled, by toasting the fixed send_code_fail text and ignoring the server msg. onPreExecute,
 * onSuccess and cache hits leave the screen unchanged, so no loading dialog appears while the code
 * is requested.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.R;
import com.quanonix.ticket.biz.model.VerifyCodeMo;
import com.quanonix.ticket.common.shawshank.ShawshankListener;
import com.quanonix.ticket.common.util.CommonUtils;

class BindingPhoneVerifyCodeCallback
  implements ShawshankListener<VerifyCodeMo>
{
  final BindingPhoneActivity activity;
  
  BindingPhoneVerifyCodeCallback(BindingPhoneActivity activity)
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
  public void onSuccess(VerifyCodeMo verifyCode) {}
  
  @Override
  public void onHitCache(boolean valid, VerifyCodeMo verifyCode) {}
}
