/*
 * Confirm callback for the dialog shown when registration fails; onConfirm and onCancel are both
 * empty, so neither button triggers further work here.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

class UserRegisterErrorDialogListener
  implements ConfirmCallback
{
  final UserRegisterSubmitCallback callback;
  
  UserRegisterErrorDialogListener(UserRegisterSubmitCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void onCancel() {}
  
  @Override
  public void onConfirm() {}
}
