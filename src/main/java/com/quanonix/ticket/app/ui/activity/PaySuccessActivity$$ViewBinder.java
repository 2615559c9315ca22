/*
 * Connects PaySuccessActivity's view fields and click handlers to the views inside a source, and
 * clears them again. bind finds each view by its resource id, casts it into the matching field,
 * and on the two clickable views sets a listener that calls the activity's handler. unbind nulls
 * the same seven fields. bind needs the layout to be in place already, because each lookup
 * requires its view to exist.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanonix.ticket.R;

public class PaySuccessActivity$$ViewBinder<T extends com.quanonix.ticket.app.ui.activity.PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from the source, and the
    // description string is used in that error message.
    view = finder.findRequiredView(source, R.id.ihwrt_bt_back, "field 'ihwrtBtBack'");
    target.ihwrtBtBack = finder.castView(view, R.id.ihwrt_bt_back, "field 'ihwrtBtBack'");
    view = finder.findRequiredView(source, R.id.ihwrt_tv_name, "field 'ihwrtTvName'");
    target.ihwrtTvName = finder.castView(view, R.id.ihwrt_tv_name, "field 'ihwrtTvName'");
    view = finder.findRequiredView(source, R.id.ihwrt_right_tv, "field 'ihwrtRightTv' and method 'onClickBackToMain'");
    target.ihwrtRightTv = finder.castView(view, R.id.ihwrt_right_tv, "field 'ihwrtRightTv'");
    // The listener goes on the same view that was just cast into ihwrtRightTv.
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap reaches onClickBackToMain once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickBackToMain();
        }
      });
    view = finder.findRequiredView(source, R.id.aps_pay_result_icon, "field 'apsPayResultIcon'");
    target.apsPayResultIcon = finder.castView(view, R.id.aps_pay_result_icon, "field 'apsPayResultIcon'");
    view = finder.findRequiredView(source, R.id.aps_pay_result_tips, "field 'apsPayResultTips'");
    target.apsPayResultTips = finder.castView(view, R.id.aps_pay_result_tips, "field 'apsPayResultTips'");
    view = finder.findRequiredView(source, R.id.aps_pay_tip_message, "field 'apsPayTipMessage'");
    target.apsPayTipMessage = finder.castView(view, R.id.aps_pay_tip_message, "field 'apsPayTipMessage'");
    view = finder.findRequiredView(source, R.id.aps_pay_detail_bt, "field 'payDetailBt' and method 'onClickOrderDetailBt'");
    target.payDetailBt = finder.castView(view, R.id.aps_pay_detail_bt, "field 'payDetailBt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickOrderDetailBt();
        }
      });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ihwrtBtBack = null;
    target.ihwrtTvName = null;
    target.ihwrtRightTv = null;
    target.apsPayResultIcon = null;
    target.apsPayResultTips = null;
    target.apsPayTipMessage = null;
    target.payDetailBt = null;
  }
}
