/*
 * Wires MemberCardApplyActivity's view fields and click handlers to its layout. bind looks up each
 * id under source through finder, casts the view to the field's declared type and stores it on
 * target. For six clickable views it also attaches a debouncing listener that calls the matching
 * handler on target. Two of those views, the back button and the apply button, are not stored in
 * any field. unbind nulls the same nineteen fields that bind assigns.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanonix.ticket.R;

/**
 * T is bounded by the activity type, so the binder can assign the activity's package-private
 * fields and call its handlers for that class or any subclass.
 */
public class MemberCardApplyActivity$$ViewBinder<T extends com.quanonix.ticket.app.ui.activity.MemberCardApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each cast result is stored on target before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent from source, and this description string names
    // the member in that error, so every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ihb_tv_name, "field 'ihbTvName'");
    // castView casts to the type of the field being assigned, here TextView; a view of another
    // type fails with the same description.
    target.ihbTvName = finder.castView(view, R.id.ihb_tv_name, "field 'ihbTvName'");
    view = finder.findRequiredView(source, R.id.mca_location_tv, "field 'mcaLocationTv'");
    target.mcaLocationTv = finder.castView(view, R.id.mca_location_tv, "field 'mcaLocationTv'");
    // The description names both the field and the handler because this one view fills a field and
    // also receives a click listener.
    view = finder.findRequiredView(source, R.id.mca_location_layout, "field 'mcaLocationLayout' and method 'onClickMBCLocationLayout'");
    target.mcaLocationLayout = finder.castView(view, R.id.mca_location_layout, "field 'mcaLocationLayout'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still within
    // its debounce window, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is declared final so the anonymous listener can capture it and call the handler
        // on each later click.
        target.onClickMBCLocationLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.mca_cinema_tv, "field 'mcaCinemaTv'");
    target.mcaCinemaTv = finder.castView(view, R.id.mca_cinema_tv, "field 'mcaCinemaTv'");
    view = finder.findRequiredView(source, R.id.mca_cinema_layout, "field 'mcaCinemaLayout' and method 'onClickMBCCinemaLayout'");
    target.mcaCinemaLayout = finder.castView(view, R.id.mca_cinema_layout, "field 'mcaCinemaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMBCCinemaLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.mca_type_tv, "field 'mcaTypeTv'");
    target.mcaTypeTv = finder.castView(view, R.id.mca_type_tv, "field 'mcaTypeTv'");
    view = finder.findRequiredView(source, R.id.mca_type_layout, "field 'mcaTypeLayout' and method 'onClickMBCTypeLayout'");
    target.mcaTypeLayout = finder.castView(view, R.id.mca_type_layout, "field 'mcaTypeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMBCTypeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.mca_card_transact_amt_money_tv, "field 'mcaCardTransactAmtMoneyTv'");
    target.mcaCardTransactAmtMoneyTv = finder.castView(view, R.id.mca_card_transact_amt_money_tv, "field 'mcaCardTransactAmtMoneyTv'");
    view = finder.findRequiredView(source, R.id.mca_card_transact_tee, "field 'mcaCardTransactTee'");
    target.mcaCardTransactTee = finder.castView(view, R.id.mca_card_transact_tee, "field 'mcaCardTransactTee'");
    view = finder.findRequiredView(source, R.id.mca_card_effective_months, "field 'mcaCardEffectiveMonths'");
    target.mcaCardEffectiveMonths = finder.castView(view, R.id.mca_card_effective_months, "field 'mcaCardEffectiveMonths'");
    view = finder.findRequiredView(source, R.id.mca_card_minIn_amt, "field 'mcaCardMinInAmt'");
    target.mcaCardMinInAmt = finder.castView(view, R.id.mca_card_minIn_amt, "field 'mcaCardMinInAmt'");
    view = finder.findRequiredView(source, R.id.mca_pass_etv, "field 'mcaPassEtv'");
    target.mcaPassEtv = finder.castView(view, R.id.mca_pass_etv, "field 'mcaPassEtv'");
    view = finder.findRequiredView(source, R.id.mca_ensure_pass_etv, "field 'mcaEnsurePassEtv'");
    target.mcaEnsurePassEtv = finder.castView(view, R.id.mca_ensure_pass_etv, "field 'mcaEnsurePassEtv'");
    view = finder.findRequiredView(source, R.id.mca_name, "field 'mcaName'");
    target.mcaName = finder.castView(view, R.id.mca_name, "field 'mcaName'");
    view = finder.findRequiredView(source, R.id.mca_id, "field 'mcaId'");
    target.mcaId = finder.castView(view, R.id.mca_id, "field 'mcaId'");
    view = finder.findRequiredView(source, R.id.mca_phone, "field 'mcaPhone'");
    target.mcaPhone = finder.castView(view, R.id.mca_phone, "field 'mcaPhone'");
    view = finder.findRequiredView(source, R.id.iaobl_card_tip_tv, "field 'iaoblCardTipTv'");
    target.iaoblCardTipTv = finder.castView(view, R.id.iaobl_card_tip_tv, "field 'iaoblCardTipTv'");
    // The bind button is both stored and given a listener; its text comes from the activity's
    // initViews, not from this binder.
    view = finder.findRequiredView(source, R.id.iaobl_card_bt, "field 'iaoblCardBt' and method 'onClickBind'");
    target.iaoblCardBt = finder.castView(view, R.id.iaobl_card_bt, "field 'iaoblCardBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBind();
      }
    });
    // The id and the field name differ here; the description string uses the field name,
    // canBindLayout.
    view = finder.findRequiredView(source, R.id.mca_bind_layout, "field 'canBindLayout'");
    target.canBindLayout = finder.castView(view, R.id.mca_bind_layout, "field 'canBindLayout'");
    // The back button has no field, so only its listener is attached and the view reference is
    // dropped at the next assignment.
    view = finder.findRequiredView(source, R.id.ihb_bt_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The apply button also has no field; its listener calls onClickApply, which reads the five
    // text inputs bound above.
    view = finder.findRequiredView(source, R.id.mca_ensure, "method 'onClickApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  /**
   * unbind clears only the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ihbTvName = null;
    target.mcaLocationTv = null;
    target.mcaLocationLayout = null;
    target.mcaCinemaTv = null;
    target.mcaCinemaLayout = null;
    target.mcaTypeTv = null;
    target.mcaTypeLayout = null;
    target.mcaCardTransactAmtMoneyTv = null;
    target.mcaCardTransactTee = null;
    target.mcaCardEffectiveMonths = null;
    target.mcaCardMinInAmt = null;
    target.mcaPassEtv = null;
    target.mcaEnsurePassEtv = null;
    target.mcaName = null;
    target.mcaId = null;
    target.mcaPhone = null;
    target.iaoblCardTipTv = null;
    target.iaoblCardBt = null;
    target.canBindLayout = null;
  }
}
