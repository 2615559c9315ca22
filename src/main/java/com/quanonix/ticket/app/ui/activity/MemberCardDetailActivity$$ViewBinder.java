/*
 * Wires the member card detail screen to its layout. bind looks up each view by id in source and
 * casts it into the matching field of the activity. It also attaches click listeners that forward
 * taps to the activity's handler methods. Views that only carry a handler (back, record row,
 * unbind row) get a listener but no field. unbind clears only the view fields, and bind must run
 * before any code touches them, since a missing or wrongly typed view makes it throw at once.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanonix.ticket.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, because every
 * field and handler is reached through target.
 */
public class MemberCardDetailActivity$$ViewBinder<T extends MemberCardDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings name the field or method being bound and only appear in the error raised
   * when a view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ihwrt_tv_name, "field 'ihwrtTvName'");
    target.ihwrtTvName = finder.castView(view, R.id.ihwrt_tv_name, "field 'ihwrtTvName'");
    // The header's right-hand view is both stored in a field and made clickable, so one lookup
    // serves both uses.
    view = finder.findRequiredView(source, R.id.ihwrt_right_tv, "field 'ihwrtRightTv' and method 'onClickChangePassWord'");
    target.ihwrtRightTv = finder.castView(view, R.id.ihwrt_right_tv, "field 'ihwrtRightTv'");
    // Debouncing listeners share one enabled flag that is reset on the next main-thread frame. A
    // double tap here, or a tap on another bound view in the same frame, therefore reaches the
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickChangePassWord();
      }
    });
    view = finder.findRequiredView(source, R.id.amcd_member_card_user_name_tv, "field 'amcdMemberCardUserNameTv'");
    target.amcdMemberCardUserNameTv = finder.castView(view, R.id.amcd_member_card_user_name_tv, "field 'amcdMemberCardUserNameTv'");
    view = finder.findRequiredView(source, R.id.amcd_phone_tv, "field 'amcdPhoneTv'");
    target.amcdPhoneTv = finder.castView(view, R.id.amcd_phone_tv, "field 'amcdPhoneTv'");
    view = finder.findRequiredView(source, R.id.amcd_birthday_tv, "field 'amcdBirthdayTv'");
    target.amcdBirthdayTv = finder.castView(view, R.id.amcd_birthday_tv, "field 'amcdBirthdayTv'");
    view = finder.findRequiredView(source, R.id.amcd_id_card_tv, "field 'amcdIdCardTv'");
    target.amcdIdCardTv = finder.castView(view, R.id.amcd_id_card_tv, "field 'amcdIdCardTv'");
    view = finder.findRequiredView(source, R.id.amcd_member_card_type_tv, "field 'amcdMemberCardTypeTv'");
    target.amcdMemberCardTypeTv = finder.castView(view, R.id.amcd_member_card_type_tv, "field 'amcdMemberCardTypeTv'");
    view = finder.findRequiredView(source, R.id.amcd_member_card_status_tv, "field 'amcdMemberCardStatusTv'");
    target.amcdMemberCardStatusTv = finder.castView(view, R.id.amcd_member_card_status_tv, "field 'amcdMemberCardStatusTv'");
    view = finder.findRequiredView(source, R.id.amcd_member_card_description_tv, "field 'amcdMemberCardDescription'");
    target.amcdMemberCardDescription = finder.castView(view, R.id.amcd_member_card_description_tv, "field 'amcdMemberCardDescription'");
    view = finder.findRequiredView(source, R.id.amcd_validate_tv, "field 'amcdValidateTv'");
    target.amcdValidateTv = finder.castView(view, R.id.amcd_validate_tv, "field 'amcdValidateTv'");
    view = finder.findRequiredView(source, R.id.acmd_balance_lab, "field 'acmdBalanceLab'");
    target.acmdBalanceLab = finder.castView(view, R.id.acmd_balance_lab, "field 'acmdBalanceLab'");
    view = finder.findRequiredView(source, R.id.acmd_balance_tv, "field 'acmdBalanceTv'");
    target.acmdBalanceTv = finder.castView(view, R.id.acmd_balance_tv, "field 'acmdBalanceTv'");
    view = finder.findRequiredView(source, R.id.acmd_point, "field 'acmdPoint'");
    target.acmdPoint = finder.castView(view, R.id.acmd_point, "field 'acmdPoint'");
    view = finder.findRequiredView(source, R.id.amcd_recharge_bt, "field 'rechargeBt' and method 'onClickRecharge'");
    target.rechargeBt = finder.castView(view, R.id.amcd_recharge_bt, "field 'rechargeBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRecharge();
      }
    });
    // The back button is looked up only to attach its click, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.ihwrt_bt_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.acmd_recharge_consume_record_layout, "method 'onClickRechageRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRechageRecord();
      }
    });
    view = finder.findRequiredView(source, R.id.acmd_unbind_layout, "method 'onClickUnBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUnBind();
      }
    });
  }

  /**
   * Nulls the stored views so the activity stops holding them; the click listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.ihwrtTvName = null;
    target.ihwrtRightTv = null;
    target.amcdMemberCardUserNameTv = null;
    target.amcdPhoneTv = null;
    target.amcdBirthdayTv = null;
    target.amcdIdCardTv = null;
    target.amcdMemberCardTypeTv = null;
    target.amcdMemberCardStatusTv = null;
    target.amcdMemberCardDescription = null;
    target.amcdValidateTv = null;
    target.acmdBalanceLab = null;
    target.acmdBalanceTv = null;
    target.acmdPoint = null;
    target.rechargeBt = null;
  }
}
