/*
 * Forwards a debounced click on the comment list's refresh button to onClickRefreshBtn. The reload
 * result comes back through the list's data callback.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilmCommentListRefreshClickListener extends DebouncingOnClickListener {
    final FilmCommentListActivity$$ViewBinder binder;
    final FilmCommentListActivity activity;

    FilmCommentListRefreshClickListener(FilmCommentListActivity$$ViewBinder binder, FilmCommentListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickRefreshBtn();
    }
}
