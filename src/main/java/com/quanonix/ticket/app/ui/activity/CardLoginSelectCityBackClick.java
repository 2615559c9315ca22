package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardLoginSelectCityBackClick
  extends DebouncingOnClickListener
{
  final CardLoginSelectCityActivity$$ViewBinder binder;
  final CardLoginSelectCityActivity activity;
  
  CardLoginSelectCityBackClick(CardLoginSelectCityActivity$$ViewBinder paramCardLoginSelectCityActivity$$ViewBinder, CardLoginSelectCityActivity paramCardLoginSelectCityActivity)
  {
    binder = paramCardLoginSelectCityActivity$$ViewBinder;
    activity = paramCardLoginSelectCityActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // Debounced, so a fast double tap on back reaches the activity once.
    activity.onClickBackBtn();
  }
}
