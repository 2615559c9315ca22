/*
 * Debounced click handler for the register control; each accepted tap calls
 * UserRegisterActivity.onRegisterClick, and ButterKnife's base class drops repeat taps that arrive
 * before the first is handled.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserRegisterRegisterClick
  extends DebouncingOnClickListener
{
  final UserRegisterActivity$$ViewBinder binder;
  final UserRegisterActivity activity;
  
  UserRegisterRegisterClick(UserRegisterActivity$$ViewBinder binder, UserRegisterActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onRegisterClick();
  }
}
