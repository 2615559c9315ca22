/*
 * Debounced click handler for the cinema address control on CinemaDetailActivity; each accepted
 * tap calls activity.onClickCinemaAddressBtn, and the ButterKnife base class drops repeat taps
 * that come too fast.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaDetailAddressClick
  extends DebouncingOnClickListener
{
  final CinemaDetailActivity$$ViewBinder binder;
  final CinemaDetailActivity activity;
  
  CinemaDetailAddressClick(CinemaDetailActivity$$ViewBinder binder, CinemaDetailActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onClickCinemaAddressBtn();
  }
}
