/*
 * Debounced click handler that forwards a tap on the country-zone control to
 * UserRegisterActivity.onSelectCountryZoneClick, with rapid repeat taps dropped by the base class.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserRegisterCountryZoneClick
  extends DebouncingOnClickListener
{
  final UserRegisterActivity$$ViewBinder binder;
  final UserRegisterActivity activity;
  
  UserRegisterCountryZoneClick(UserRegisterActivity$$ViewBinder binder, UserRegisterActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onSelectCountryZoneClick();
  }
}
