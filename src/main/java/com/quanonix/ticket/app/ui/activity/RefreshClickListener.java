/*
 * Forwards a click on its view to CinemaDetailActivity.onClickRefreshBtn. Being a
 * DebouncingOnClickListener, it ignores repeated taps that come in quick succession.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshClickListener extends DebouncingOnClickListener {
  final CinemaDetailActivity$$ViewBinder viewBinder;
  final CinemaDetailActivity activity;
  RefreshClickListener(CinemaDetailActivity$$ViewBinder binder, final CinemaDetailActivity activity) {
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickRefreshBtn();
  }
}
