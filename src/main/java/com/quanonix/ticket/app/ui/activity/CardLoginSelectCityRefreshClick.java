/*
 * Debounced click handler for the refresh control on CardLoginSelectCityActivity. Each accepted
 * tap is forwarded to activity.onClickRefreshBtn, and the DebouncingOnClickListener base swallows
 * rapid repeats.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardLoginSelectCityRefreshClick
  extends DebouncingOnClickListener
{
  final CardLoginSelectCityActivity$$ViewBinder binder;
  final CardLoginSelectCityActivity activity;
  
  CardLoginSelectCityRefreshClick(CardLoginSelectCityActivity$$ViewBinder binder, CardLoginSelectCityActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onClickRefreshBtn();
  }
}
