/*
 * Forwards item taps on the single-choice list to SelectItemActivity.onListItemClick.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the single-choice list was tapped.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final SelectItemActivity activity;

    ListItemClickListener(SelectItemActivity$$ViewBinder binder, SelectItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes all four arguments unchanged; position is the tapped row's index in the list's
        // adapter.
        activity.onListItemClick(parent, view, position, id);
    }
}
