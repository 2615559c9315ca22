/*
 * Connects the member card order screen's layout to its activity. bind looks up each required view
 * in source by id, casts it into the matching field of target, and attaches one list item listener
 * and two click listeners that call target's handler methods. unbind only clears those fields, so
 * bind must run before the activity touches its views, and the fields are null again after unbind.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanonix.ticket.R;

public class MemberCardConfirmOrderActivity$$ViewBinder<T extends com.quanonix.ticket.app.ui.activity.MemberCardConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error raised when the id is missing from source
    // or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.ihb_tv_name, "field 'ihbTvName'");
    target.ihbTvName = finder.castView(view, R.id.ihb_tv_name, "field 'ihbTvName'");
    view = finder.findRequiredView(source, R.id.amcco_cinema_name, "field 'amccoCinemaName'");
    target.amccoCinemaName = finder.castView(view, R.id.amcco_cinema_name, "field 'amccoCinemaName'");
    view = finder.findRequiredView(source, R.id.amcco_member_card_name, "field 'amccoMemberCardName'");
    target.amccoMemberCardName = finder.castView(view, R.id.amcco_member_card_name, "field 'amccoMemberCardName'");
    view = finder.findRequiredView(source, R.id.amcco_member_grade_type_name, "field 'amccoMemberGradeTypeName'");
    target.amccoMemberGradeTypeName = finder.castView(view, R.id.amcco_member_grade_type_name, "field 'amccoMemberGradeTypeName'");
    view = finder.findRequiredView(source, R.id.amcco_member_card_useful_time, "field 'amccoMemberCardUsefulTime'");
    target.amccoMemberCardUsefulTime = finder.castView(view, R.id.amcco_member_card_useful_time, "field 'amccoMemberCardUsefulTime'");
    view = finder.findRequiredView(source, R.id.amcco_member_ship_fee, "field 'amccoMemberShipFee'");
    target.amccoMemberShipFee = finder.castView(view, R.id.amcco_member_ship_fee, "field 'amccoMemberShipFee'");
    view = finder.findRequiredView(source, R.id.amcco_card_cost, "field 'amccoCardCost'");
    target.amccoCardCost = finder.castView(view, R.id.amcco_card_cost, "field 'amccoCardCost'");
    view = finder.findRequiredView(source, R.id.amcco_member_card_min, "field 'amccoMemberCardMin'");
    target.amccoMemberCardMin = finder.castView(view, R.id.amcco_member_card_min, "field 'amccoMemberCardMin'");
    view = finder.findRequiredView(source, R.id.amcco_total, "field 'totalTextView'");
    target.totalTextView = finder.castView(view, R.id.amcco_total, "field 'totalTextView'");
    // One lookup serves both the list field and its item listener, so the same view is cast to
    // AdapterView to attach the listener.
    view = finder.findRequiredView(source, R.id.amcco_pay_method_list, "field 'amccoPayMethodList' and method 'onItemClickPayMethod'");
    target.amccoPayMethodList = finder.castView(view, R.id.amcco_pay_method_list, "field 'amccoPayMethodList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four callback arguments are passed through unchanged, so target receives the real
          // row position and id.
          target.onItemClickPayMethod(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.ihb_bt_back, "method 'onClickBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap cannot run onClickBack twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBack();
        }
      });
    // The ensure button gets no field on target; it is looked up only to attach the listener that
    // calls onClickEnsure.
    view = finder.findRequiredView(source, R.id.amcco_ensure_bt, "method 'onClickEnsure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickEnsure();
        }
      });
  }

  /**
   * Only the fields are set to null here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ihbTvName = null;
    target.amccoCinemaName = null;
    target.amccoMemberCardName = null;
    target.amccoMemberGradeTypeName = null;
    target.amccoMemberCardUsefulTime = null;
    target.amccoMemberShipFee = null;
    target.amccoCardCost = null;
    target.amccoMemberCardMin = null;
    target.totalTextView = null;
    target.amccoPayMethodList = null;
  }
}
