package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on a schedule row's body to its holder, like the buy area; a quick second tap is
 * dropped by the base class.
 */
class ScheduleContentClickListener extends DebouncingOnClickListener {
    final SelectFilmScheduleListAdapter$ViewHolder$$ViewBinder<?> binder;
    final SelectFilmScheduleListAdapter.ViewHolder target;

    ScheduleContentClickListener(SelectFilmScheduleListAdapter$ViewHolder$$ViewBinder<?> binder, SelectFilmScheduleListAdapter.ViewHolder target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClickBtnBuyTicket(v);
    }
}
