/*
 * Binds the single group title view of GoodListAdapter.GroupViewHolder by id in bind, and sets it
 * back to null in unbind so the holder releases the header view.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

public class GoodListAdapter$GroupViewHolder$$ViewBinder<T extends GoodListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apgi_good_group_text, "field 'goodType'");
    target.goodType = finder.castView(view, R.id.apgi_good_group_text, "field 'goodType'");
  }

  @Override public void unbind(T target) {
    target.goodType = null;
  }
}
