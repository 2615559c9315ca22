/*
 * Fills a detail-row holder's price, activity-tag and privilege-tag fields on bind and clears them
 * on unbind. Each view is found with findRequiredView and cast with castView, so a missing or
 * mistyped id throws naming the field.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Binds the ViewHolder fields by id in a listitem_detail row; every id is required.
 */
public class GoodItemAdapter$ViewHolder$$ViewBinder<T extends GoodItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order is price, then activity tag, then privilege tag; a failure on one stops the fields
   * after it from being set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ld_price_tv, "field 'ldPriceTv'");
    target.ldPriceTv = finder.castView(view, R.id.ld_price_tv, "field 'ldPriceTv'");
    view = finder.findRequiredView(source, R.id.ld_activity_tag, "field 'ldActivityTag'");
    target.ldActivityTag = finder.castView(view, R.id.ld_activity_tag, "field 'ldActivityTag'");
    view = finder.findRequiredView(source, R.id.ld_privilege_tag, "field 'ldPrivilegeTag'");
    target.ldPrivilegeTag = finder.castView(view, R.id.ld_privilege_tag, "field 'ldPrivilegeTag'");
  }

  @Override public void unbind(T target) {
    target.ldPriceTv = null;
    target.ldActivityTag = null;
    target.ldPrivilegeTag = null;
  }
}
