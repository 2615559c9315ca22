package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserRegisterCountryZoneClick
  extends DebouncingOnClickListener
{
  final UserRegisterActivity$$ViewBinder binder;
  final UserRegisterActivity activity;
  
  UserRegisterCountryZoneClick(UserRegisterActivity$$ViewBinder paramUserRegisterActivity$$ViewBinder, UserRegisterActivity paramUserRegisterActivity)
  {
    binder = paramUserRegisterActivity$$ViewBinder;
    // Same debounced click forwarding as the register button, here for the country zone picker.
    activity = paramUserRegisterActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    activity.onSelectCountryZoneClick();
  }
}
