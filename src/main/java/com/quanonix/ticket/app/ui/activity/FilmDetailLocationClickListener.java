/*
 * Routes a debounced click on the film detail location control to onClickLocationBtn. The listener
 * keeps only its constructor references.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilmDetailLocationClickListener extends DebouncingOnClickListener {
    final FilmDetailActivity$$ViewBinder binder;
    final FilmDetailActivity activity;

    FilmDetailLocationClickListener(FilmDetailActivity$$ViewBinder binder, FilmDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickLocationBtn();
    }
}
