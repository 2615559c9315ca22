/*
 * Forwards a debounced click on the film detail buy-ticket button to onClickBuyTicketBtn. Rapid
 * repeat taps are filtered before doClick runs.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilmDetailBuyTicketClickListener extends DebouncingOnClickListener {
    final FilmDetailActivity$$ViewBinder binder;
    final FilmDetailActivity activity;

    FilmDetailBuyTicketClickListener(FilmDetailActivity$$ViewBinder binder, FilmDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBuyTicketBtn();
    }
}
