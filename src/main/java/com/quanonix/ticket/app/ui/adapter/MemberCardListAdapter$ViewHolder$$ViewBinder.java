/*
 * Binds the ten views of MemberCardListAdapter.ViewHolder. bind finds each required view by id in
 * the source and casts it into the matching field. unbind sets all ten fields back to null so the
 * holder no longer refers to the row. No click handling is wired here, and a layout that lacks one
 * of these ids makes findRequiredView fail with a message naming the field.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

public class MemberCardListAdapter$ViewHolder$$ViewBinder<T extends MemberCardListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lmc_member_card_cinema_icon, "field 'cinemaIcon'");
    target.cinemaIcon = finder.castView(view, R.id.lmc_member_card_cinema_icon, "field 'cinemaIcon'");
    // The view is cast to the field's RelativeLayout type, so a layout with another view type at
    // this id fails in castView.
    view = finder.findRequiredView(source, R.id.lmc_member_card_message_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.lmc_member_card_message_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.lmc_member_card_cinema_name_tv, "field 'cinemaNameTv'");
    target.cinemaNameTv = finder.castView(view, R.id.lmc_member_card_cinema_name_tv, "field 'cinemaNameTv'");
    view = finder.findRequiredView(source, R.id.lmc_member_card_num_tv, "field 'cinemaCardNumTv'");
    target.cinemaCardNumTv = finder.castView(view, R.id.lmc_member_card_num_tv, "field 'cinemaCardNumTv'");
    view = finder.findRequiredView(source, R.id.lmc_member_card_type, "field 'cinemaTpyeTv'");
    target.cinemaTpyeTv = finder.castView(view, R.id.lmc_member_card_type, "field 'cinemaTpyeTv'");
    view = finder.findRequiredView(source, R.id.lmc_member_card_discount_tv, "field 'cinemaDiscountTv'");
    target.cinemaDiscountTv = finder.castView(view, R.id.lmc_member_card_discount_tv, "field 'cinemaDiscountTv'");
    view = finder.findRequiredView(source, R.id.lmc_member_card_balance_tv, "field 'memberCardBalanceTv'");
    target.memberCardBalanceTv = finder.castView(view, R.id.lmc_member_card_balance_tv, "field 'memberCardBalanceTv'");
    view = finder.findRequiredView(source, R.id.lmc_balance_lab, "field 'balanceLab'");
    target.balanceLab = finder.castView(view, R.id.lmc_balance_lab, "field 'balanceLab'");
    // paddingText is the spacer that MemberCardListAdapter shows only on the first card's row.
    view = finder.findRequiredView(source, R.id.lmc_padding_text, "field 'paddingText'");
    target.paddingText = finder.castView(view, R.id.lmc_padding_text, "field 'paddingText'");
    view = finder.findRequiredView(source, R.id.lmc_refund_tv, "field 'refundTv'");
    target.refundTv = finder.castView(view, R.id.lmc_refund_tv, "field 'refundTv'");
  }

  /**
   * Clearing the fields drops the holder's references to the inflated views.
   */
  @Override public void unbind(T target) {
    target.cinemaIcon = null;
    target.topLayout = null;
    target.cinemaNameTv = null;
    target.cinemaCardNumTv = null;
    target.cinemaTpyeTv = null;
    target.cinemaDiscountTv = null;
    target.memberCardBalanceTv = null;
    target.balanceLab = null;
    target.paddingText = null;
    target.refundTv = null;
  }
}
