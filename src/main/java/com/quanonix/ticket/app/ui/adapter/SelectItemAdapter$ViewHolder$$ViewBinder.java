/*
 * Fills a select-item holder's lnName and lnIcon fields from the row view by resource id. It fails
 * with the field name in the message if either view is absent or has the wrong type, and unbind
 * nulls both fields.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

public class SelectItemAdapter$ViewHolder$$ViewBinder<T extends SelectItemAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ln_name, "field 'lnName'");
    target.lnName = finder.castView(view, R.id.ln_name, "field 'lnName'");
    view = finder.findRequiredView(source, R.id.ln_icon, "field 'lnIcon'");
    target.lnIcon = finder.castView(view, R.id.ln_icon, "field 'lnIcon'");
  }

  @Override public void unbind(T target) {
    target.lnName = null;
    target.lnIcon = null;
  }
}
