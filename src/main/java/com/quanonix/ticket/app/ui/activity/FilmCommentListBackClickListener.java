/*
 * Routes a debounced back click on the comment list screen to onClickBackBtn. This listener is
 * separate from the single-comment screen's back listener.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilmCommentListBackClickListener extends DebouncingOnClickListener {
    final FilmCommentListActivity$$ViewBinder binder;
    final FilmCommentListActivity activity;

    FilmCommentListBackClickListener(FilmCommentListActivity$$ViewBinder binder, FilmCommentListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBackBtn();
    }
}
