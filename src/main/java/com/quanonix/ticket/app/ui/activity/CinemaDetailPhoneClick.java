/*
 * Debounced click handler for the cinema phone control on CinemaDetailActivity; each accepted tap
 * calls activity.onClickCinemaPhoneBtn, and ButterKnife's debouncing drops repeat taps that arrive
 * too quickly.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaDetailPhoneClick
  extends DebouncingOnClickListener
{
  final CinemaDetailActivity$$ViewBinder binder;
  final CinemaDetailActivity activity;
  
  CinemaDetailPhoneClick(CinemaDetailActivity$$ViewBinder binder, CinemaDetailActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onClickCinemaPhoneBtn();
  }
}
