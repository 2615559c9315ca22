/*
 * Connects PersonalInfoActivity's twelve view fields to the views inside a source and clears them
 * on unbind. Two views also get a debounced click listener: the left header button calls
 * onClickBackBtn and the mobile row calls onClickMobileBtn. Each lookup is required, so a layout
 * without any of these ids makes bind fail.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanonix.ticket.R;

public class PersonalInfoActivity$$ViewBinder<T extends com.quanonix.ticket.app.ui.activity.PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is both a field and a click target, so the listener is attached to this view
    // before the variable is reused.
    view = finder.findRequiredView(source, R.id.btn_header_left, "field 'btnHeaderLeft' and method 'onClickBackBtn'");
    target.btnHeaderLeft = finder.castView(view, R.id.btn_header_left, "field 'btnHeaderLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickBackBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'");
    target.tvHeaderName = finder.castView(view, R.id.tv_header_name, "field 'tvHeaderName'");
    view = finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'");
    target.btnHeaderRight = finder.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'");
    view = finder.findRequiredView(source, R.id.line_header_bottom, "field 'lineHeaderBottom'");
    // The field is declared as a plain View, so the found view is assigned without castView.
    target.lineHeaderBottom = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.layout_avatar, "field 'layoutAvatar'");
    target.layoutAvatar = finder.castView(view, R.id.layout_avatar, "field 'layoutAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.layout_nickname, "field 'layoutNickname'");
    target.layoutNickname = finder.castView(view, R.id.layout_nickname, "field 'layoutNickname'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_right_arrow, "field 'tvRightArrow'");
    target.tvRightArrow = finder.castView(view, R.id.tv_right_arrow, "field 'tvRightArrow'");
    // The click is taken by the whole mobile row. tvMobile and tvRightArrow inside it are only
    // displayed.
    view = finder.findRequiredView(source, R.id.layout_moblie, "field 'layoutMoblie' and method 'onClickMobileBtn'");
    target.layoutMoblie = finder.castView(view, R.id.layout_moblie, "field 'layoutMoblie'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickMobileBtn();
        }
      });
  }

  /**
   * Clears every field bind set. The listeners on the back button and the mobile row stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.btnHeaderLeft = null;
    target.tvHeaderName = null;
    target.btnHeaderRight = null;
    target.lineHeaderBottom = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.layoutAvatar = null;
    target.tvNickname = null;
    target.layoutNickname = null;
    target.tvMobile = null;
    target.tvRightArrow = null;
    target.layoutMoblie = null;
  }
}
