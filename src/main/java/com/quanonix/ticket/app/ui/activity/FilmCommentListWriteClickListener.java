/*
 * Passes a debounced click on the comment list's write button to onClickWriteCommentBtn. The base
 * class ignores repeat taps that arrive before it re-enables clicks on the main thread.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilmCommentListWriteClickListener extends DebouncingOnClickListener {
    final FilmCommentListActivity$$ViewBinder binder;
    final FilmCommentListActivity activity;

    FilmCommentListWriteClickListener(FilmCommentListActivity$$ViewBinder binder, FilmCommentListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickWriteCommentBtn();
    }
}
