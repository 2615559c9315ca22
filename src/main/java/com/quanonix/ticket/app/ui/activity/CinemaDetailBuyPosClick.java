package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaDetailBuyPosClick
  extends DebouncingOnClickListener
{
  final CinemaDetailActivity$$ViewBinder binder;
  final CinemaDetailActivity activity;
  
  CinemaDetailBuyPosClick(CinemaDetailActivity$$ViewBinder paramCinemaDetailActivity$$ViewBinder, CinemaDetailActivity paramCinemaDetailActivity)
  {
    binder = paramCinemaDetailActivity$$ViewBinder;
    activity = paramCinemaDetailActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // Debounced, so a double tap on the buy button calls the handler once.
    activity.onClickBuyPosOnlyBtn();
  }
}
