/*
 * Confirm callback for the dialog shown when phone binding fails; onConfirm and onCancel are both
 * empty, so neither button triggers further work here.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;

class BindingPhoneErrorDialogListener
  implements ConfirmCallback
{
  final BindingPhoneBindCallback callback;
  
  BindingPhoneErrorDialogListener(BindingPhoneBindCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void onCancel() {}
  
  @Override
  public void onConfirm() {}
}
