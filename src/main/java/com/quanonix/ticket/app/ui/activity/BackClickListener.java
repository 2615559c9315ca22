package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The back button of a screen bound by its $$ViewBinder.
 */
class BackClickListener extends DebouncingOnClickListener {
    final SelectItemActivity selectItemActivity;

    BackClickListener(SelectItemActivity$$ViewBinder binder, SelectItemActivity activity) {
        this.selectItemActivity = activity;
    }

    @Override
    public void doClick(View view) {
        selectItemActivity.onClickBack();
    }
}
