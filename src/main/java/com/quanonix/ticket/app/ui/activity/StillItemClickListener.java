/*
 * Forwards a click to the ViewHolder's onClickStillItem and passes the clicked view through. Being
 * a DebouncingOnClickListener, it ignores repeated taps that come in quick succession.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StillItemClickListener extends DebouncingOnClickListener {
  final CinemaDetailActivity$ViewHolder$$ViewBinder viewBinder;
  final CinemaDetailActivity.ViewHolder holder;
  StillItemClickListener(CinemaDetailActivity$ViewHolder$$ViewBinder binder, final CinemaDetailActivity.ViewHolder holder) {
    this.viewBinder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClickStillItem(view);
  }
}
