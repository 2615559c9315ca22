/*
 * Binds the name label and the select icon of GoodsDetailListAdapter.ViewHolder by id in bind,
 * casting tv_select to the holder's IconfontTextView type, and sets both fields back to null in
 * unbind.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

public class GoodsDetailListAdapter$ViewHolder$$ViewBinder<T extends GoodsDetailListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSelect = null;
  }
}
