package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserRegisterRegisterClick
  extends DebouncingOnClickListener
{
  final UserRegisterActivity$$ViewBinder binder;
  final UserRegisterActivity activity;
  
  UserRegisterRegisterClick(UserRegisterActivity$$ViewBinder paramUserRegisterActivity$$ViewBinder, UserRegisterActivity paramUserRegisterActivity)
  {
    binder = paramUserRegisterActivity$$ViewBinder;
    // ButterKnife's debouncing base drops repeat clicks until the main thread re-enables it, so a
    // double tap registers once.
    activity = paramUserRegisterActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // All registration work lives in the activity; this listener only forwards the click.
    activity.onRegisterClick();
  }
}
