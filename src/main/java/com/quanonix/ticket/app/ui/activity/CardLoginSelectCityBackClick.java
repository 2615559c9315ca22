/*
 * Debounced click handler for the back control on CardLoginSelectCityActivity; each accepted tap
 * calls activity.onClickBackBtn, and the ButterKnife base class drops repeat taps that arrive too
 * quickly.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardLoginSelectCityBackClick
  extends DebouncingOnClickListener
{
  final CardLoginSelectCityActivity$$ViewBinder binder;
  final CardLoginSelectCityActivity activity;
  
  CardLoginSelectCityBackClick(CardLoginSelectCityActivity$$ViewBinder binder, CardLoginSelectCityActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onClickBackBtn();
  }
}
