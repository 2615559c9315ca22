/*
 * Forwards a debounced back click on the film comment screen to onClickBackBtn. The base class
 * drops repeat taps until it re-enables clicks.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilmCommentBackClickListener extends DebouncingOnClickListener {
    final FilmCommentActivity$$ViewBinder binder;
    final FilmCommentActivity activity;

    FilmCommentBackClickListener(FilmCommentActivity$$ViewBinder binder, FilmCommentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBackBtn();
    }
}
