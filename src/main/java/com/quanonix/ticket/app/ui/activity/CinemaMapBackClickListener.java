/*
 * Sends a tap on the cinema map screen's back control to the activity's onClickBackBtn. The
 * ButterKnife base class drops repeat taps that arrive before it re-enables clicks on the main
 * thread.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaMapBackClickListener extends DebouncingOnClickListener {
    final CinemaMapActivity$$ViewBinder binder;
    final CinemaMapActivity activity;

    CinemaMapBackClickListener(CinemaMapActivity$$ViewBinder binder, CinemaMapActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The activity decides what going back means; this listener adds no checks of its own.
        activity.onClickBackBtn();
    }
}
