/*
 * Fills the four view fields of a CouponAdapter row holder by resource id and clears them again.
 * bind looks each view up in the source as required, so a missing id fails with a message naming
 * the field, then casts it to the field's type; unbind sets all four fields to null so the holder
 * no longer refers to the views.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_coupon_name, "field 'acCouponName'");
    target.acCouponName = finder.castView(view, R.id.ac_coupon_name, "field 'acCouponName'");
    view = finder.findRequiredView(source, R.id.ac_coupon_number, "field 'acCouponNumber'");
    target.acCouponNumber = finder.castView(view, R.id.ac_coupon_number, "field 'acCouponNumber'");
    view = finder.findRequiredView(source, R.id.ac_coupon_detail, "field 'acCouponDetail'");
    target.acCouponDetail = finder.castView(view, R.id.ac_coupon_detail, "field 'acCouponDetail'");
    view = finder.findRequiredView(source, R.id.ac_select_image, "field 'acSelectImage'");
    target.acSelectImage = finder.castView(view, R.id.ac_select_image, "field 'acSelectImage'");
  }

  @Override public void unbind(T target) {
    target.acCouponName = null;
    target.acCouponNumber = null;
    target.acCouponDetail = null;
    target.acSelectImage = null;
  }
}
