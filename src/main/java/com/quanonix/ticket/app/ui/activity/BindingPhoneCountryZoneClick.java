package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingPhoneCountryZoneClick
  extends DebouncingOnClickListener
{
  final BindingPhoneActivity$$ViewBinder binder;
  final BindingPhoneActivity activity;
  
  BindingPhoneCountryZoneClick(BindingPhoneActivity$$ViewBinder paramBindingPhoneActivity$$ViewBinder, BindingPhoneActivity paramBindingPhoneActivity)
  {
    binder = paramBindingPhoneActivity$$ViewBinder;
    activity = paramBindingPhoneActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // Same debounced click forwarding as the registration screen's country zone picker.
    activity.onSelectCountryZoneClick();
  }
}
