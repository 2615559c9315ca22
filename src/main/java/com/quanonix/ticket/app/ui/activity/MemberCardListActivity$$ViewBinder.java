/*
 * Connects the member card list screen to its layout. bind finds each view by id and casts it into
 * the activity's field. It forwards taps on the bind header button, the refresh button, the apply
 * button and the back button to the activity's handlers. Clicks pass through debouncing listeners,
 * so rapid repeated taps reach a handler once per frame. unbind clears only the stored views; back
 * has no field, and its listener stays.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanonix.ticket.R;

public class MemberCardListActivity$$ViewBinder<T extends MemberCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ihwrt_tv_name, "field 'ihwrtTvName'");
    target.ihwrtTvName = finder.castView(view, R.id.ihwrt_tv_name, "field 'ihwrtTvName'");
    // The header's right view doubles as the bind-card button, so it gets both a field and a click
    // handler.
    view = finder.findRequiredView(source, R.id.ihwrt_right_tv, "field 'ihwrtRightTv' and method 'onClickBindMemberCard'");
    target.ihwrtRightTv = finder.castView(view, R.id.ihwrt_right_tv, "field 'ihwrtRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBindMemberCard();
      }
    });
    view = finder.findRequiredView(source, R.id.amcl_member_card_list, "field 'amclMemberCardList'");
    target.amclMemberCardList = finder.castView(view, R.id.amcl_member_card_list, "field 'amclMemberCardList'");
    // refreshLayout, refreshButton and errorMessageTv together make up the panel the activity
    // shows when the list is empty or failed to load.
    view = finder.findRequiredView(source, R.id.ifr_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.ifr_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ifr_refresh_bt, "field 'refreshButton' and method 'onClickRefreshData'");
    target.refreshButton = finder.castView(view, R.id.ifr_refresh_bt, "field 'refreshButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRefreshData();
      }
    });
    view = finder.findRequiredView(source, R.id.ifr_error_message, "field 'errorMessageTv'");
    target.errorMessageTv = finder.castView(view, R.id.ifr_error_message, "field 'errorMessageTv'");
    view = finder.findRequiredView(source, R.id.amcl_apply_bt, "field 'applyBt' and method 'onClickApplyMemberCard'");
    target.applyBt = finder.castView(view, R.id.amcl_apply_bt, "field 'applyBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickApplyMemberCard();
      }
    });
    view = finder.findRequiredView(source, R.id.ihwrt_bt_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  /**
   * Clears the seven view fields set in bind; the listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.ihwrtTvName = null;
    target.ihwrtRightTv = null;
    target.amclMemberCardList = null;
    target.refreshLayout = null;
    target.refreshButton = null;
    target.errorMessageTv = null;
    target.applyBt = null;
  }
}
