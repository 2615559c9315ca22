/*
 * Passes a debounced click on the film comment screen's comment button to onClickCommentBtn. The
 * request result then comes back through the screen's ShawshankCallback2 handler.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilmCommentCommentClickListener extends DebouncingOnClickListener {
    final FilmCommentActivity$$ViewBinder binder;
    final FilmCommentActivity activity;

    FilmCommentCommentClickListener(FilmCommentActivity$$ViewBinder binder, FilmCommentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickCommentBtn();
    }
}
