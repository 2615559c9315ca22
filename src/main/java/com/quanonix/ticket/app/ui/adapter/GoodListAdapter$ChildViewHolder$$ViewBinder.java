/*
 * Binds the views of a GoodListAdapter.ChildViewHolder. bind looks up each required view by id in
 * the source, casts it into the matching holder field, and wires the minus and plus buttons to the
 * holder's minus and plus methods through debouncing click listeners. unbind sets the eight fields
 * back to null so the holder no longer refers to the row's views. If a layout lacks one of these
 * ids, findRequiredView fails with a message that names the field.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanonix.ticket.R;

public class GoodListAdapter$ChildViewHolder$$ViewBinder<T extends GoodListAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below call into it after bind has returned.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apci_good_name, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.apci_good_name, "field 'goodName'");
    view = finder.findRequiredView(source, R.id.acpi_good_describe, "field 'goodDescribe'");
    target.goodDescribe = finder.castView(view, R.id.acpi_good_describe, "field 'goodDescribe'");
    view = finder.findRequiredView(source, R.id.acpi_good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.acpi_good_price, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.acpi_good_orginal_price, "field 'posOrginalPrice'");
    target.posOrginalPrice = finder.castView(view, R.id.acpi_good_orginal_price, "field 'posOrginalPrice'");
    view = finder.findRequiredView(source, R.id.acpi_good_activity_fav, "field 'posActivityFav'");
    target.posActivityFav = finder.castView(view, R.id.acpi_good_activity_fav, "field 'posActivityFav'");
    // The description names both the field and the method, because this one view fills goodMinus
    // and is also the click source for minus.
    view = finder.findRequiredView(source, R.id.acpi_good_minus_bt, "field 'goodMinus' and method 'minus'");
    target.goodMinus = finder.castView(view, R.id.acpi_good_minus_bt, "field 'goodMinus'");
    // DebouncingOnClickListener ignores a repeat click fired in immediate succession, so a quick
    // double tap changes the count once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.minus();
        }
      });
    view = finder.findRequiredView(source, R.id.acpi_good_select_quality_text, "field 'posSelectQuality'");
    target.posSelectQuality = finder.castView(view, R.id.acpi_good_select_quality_text, "field 'posSelectQuality'");
    view = finder.findRequiredView(source, R.id.acpi_good_plus_bt, "field 'goodAdd' and method 'plus'");
    target.goodAdd = finder.castView(view, R.id.acpi_good_plus_bt, "field 'goodAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.plus();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.goodName = null;
    target.goodDescribe = null;
    target.goodPrice = null;
    target.posOrginalPrice = null;
    target.posActivityFav = null;
    target.goodMinus = null;
    target.posSelectQuality = null;
    target.goodAdd = null;
  }
}
