/*
 * Plain AdapterView item-click listener for comment rows on the film detail screen. It is not
 * debounced, and it passes all four arguments unchanged to onCommentItemSelected.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class FilmDetailCommentItemClickListener implements AdapterView.OnItemClickListener {
    final FilmDetailActivity$$ViewBinder binder;
    final FilmDetailActivity activity;

    FilmDetailCommentItemClickListener(FilmDetailActivity$$ViewBinder binder, FilmDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position and id come straight from the adapter view, so any mapping to a comment
        // happens in the activity.
        activity.onCommentItemSelected(parent, view, position, id);
    }
}
