/*
 * Fills a select-option holder's tvName and tvSelect fields from the row view by resource id. It
 * fails with the field name in the message if either view is absent or has the wrong type, and
 * unbind nulls both fields.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

public class SelectOptionAdapter$ViewHolder$$ViewBinder<T extends SelectOptionAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
