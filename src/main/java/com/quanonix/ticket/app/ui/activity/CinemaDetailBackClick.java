package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaDetailBackClick
  extends DebouncingOnClickListener
{
  final CinemaDetailActivity$$ViewBinder binder;
  final CinemaDetailActivity activity;
  
  CinemaDetailBackClick(CinemaDetailActivity$$ViewBinder paramCinemaDetailActivity$$ViewBinder, CinemaDetailActivity paramCinemaDetailActivity)
  {
    binder = paramCinemaDetailActivity$$ViewBinder;
    activity = paramCinemaDetailActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // Debounced, so a double tap on back calls the handler once.
    activity.onClickBackBtn();
  }
}
