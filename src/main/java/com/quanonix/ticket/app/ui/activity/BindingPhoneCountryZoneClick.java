/*
 * Debounced click handler that forwards a tap on the country-zone control to
 * BindingPhoneActivity.onSelectCountryZoneClick; ButterKnife's base class drops rapid repeat taps.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingPhoneCountryZoneClick
  extends DebouncingOnClickListener
{
  final BindingPhoneActivity$$ViewBinder binder;
  final BindingPhoneActivity activity;
  
  BindingPhoneCountryZoneClick(BindingPhoneActivity$$ViewBinder binder, BindingPhoneActivity activity)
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
