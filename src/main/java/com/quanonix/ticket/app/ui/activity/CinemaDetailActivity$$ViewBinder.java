/*
 * Binds every view of the cinema detail screen onto CinemaDetailActivity and attaches its click
 * listeners. A missing id makes findRequiredView throw. Each clickable view is bound in one step:
 * it is looked up once, cast for its field, and then given a listener built with this binder and
 * the target. Unbind clears all fifteen fields but leaves the listeners on the views.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Binds the fields of activity_cinema_detail by id (every id is required) and routes its clicks to
 * the activity through the Cinema* listeners.
 */
public class CinemaDetailActivity$$ViewBinder<T extends CinemaDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for each lookup, so it always holds the view just found before it is
   * cast or given a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and, where one exists, the method it triggers, for the error
    // thrown when the id is missing.
    view = finder.findRequiredView(source, R.id.btn_header_left, "field 'btnHeaderLeft' and method 'onClickBackBtn'");
    target.btnHeaderLeft = finder.castView(view, R.id.btn_header_left, "field 'btnHeaderLeft'");
    view.setOnClickListener(new CinemaDetailBackClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'");
    target.tvHeaderName = finder.castView(view, R.id.tv_header_name, "field 'tvHeaderName'");
    // layoutContent is a plain View, so it is stored without a cast.
    target.layoutContent = finder.findRequiredView(source, R.id.cd_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.cd_cinema_name, "field 'tvCinemaName'");
    target.tvCinemaName = finder.castView(view, R.id.cd_cinema_name, "field 'tvCinemaName'");
    // The address, phone, all-photos, refund-rule, buy-goods-only and refresh views each get a
    // field and a click listener.
    view = finder.findRequiredView(source, R.id.cd_address, "field 'tvCinemaAddress' and method 'onClickCinemaAddressBtn'");
    target.tvCinemaAddress = finder.castView(view, R.id.cd_address, "field 'tvCinemaAddress'");
    view.setOnClickListener(new CinemaDetailAddressClick(this, target));
    view = finder.findRequiredView(source, R.id.cd_phone, "field 'tvCinemaPhone' and method 'onClickCinemaPhoneBtn'");
    target.tvCinemaPhone = finder.castView(view, R.id.cd_phone, "field 'tvCinemaPhone'");
    view.setOnClickListener(new CinemaDetailPhoneClick(this, target));
    // The all-photos text leads to the activity's onClickStgimgsDetailBtn through
    // StgimgsDetailClickListener.
    view = finder.findRequiredView(source, R.id.cd_all_stills, "field 'tvAllStills' and method 'onClickStgimgsDetailBtn'");
    target.tvAllStills = finder.castView(view, R.id.cd_all_stills, "field 'tvAllStills'");
    view.setOnClickListener(new StgimgsDetailClickListener(this, target));
    // The photo strip and the services area are LinearLayouts. The activity fills them in code, so
    // they take no clicks here.
    view = finder.findRequiredView(source, R.id.cd_still_layout, "field 'layoutStills'");
    target.layoutStills = finder.castView(view, R.id.cd_still_layout, "field 'layoutStills'");
    view = finder.findRequiredView(source, R.id.cd_offer_layout, "field 'layoutOffers'");
    target.layoutOffers = finder.castView(view, R.id.cd_offer_layout, "field 'layoutOffers'");
    view = finder.findRequiredView(source, R.id.cd_bulletin, "field 'tvBulletin'");
    target.tvBulletin = finder.castView(view, R.id.cd_bulletin, "field 'tvBulletin'");
    view = finder.findRequiredView(source, R.id.cd_refund_rule, "field 'tvRefundRule' and method 'onClickRefundRuleBtn'");
    target.tvRefundRule = finder.castView(view, R.id.cd_refund_rule, "field 'tvRefundRule'");
    view.setOnClickListener(new RefundRuleClickListener(this, target));
    // This button is shown only when the detail says goods can be sold. Its listener is still
    // attached here, whether or not it is visible.
    view = finder.findRequiredView(source, R.id.cd_buy_pos_only, "field 'btnBuyPosOnly' and method 'onClickBuyPosOnlyBtn'");
    target.btnBuyPosOnly = finder.castView(view, R.id.cd_buy_pos_only, "field 'btnBuyPosOnly'");
    view.setOnClickListener(new CinemaDetailBuyPosClick(this, target));
    // The error panel's three views are also cast, because the activity declares them as
    // LinearLayout, TextView and Button.
    view = finder.findRequiredView(source, R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'");
    target.ifrRefreshLayout = finder.castView(view, R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ifr_error_message, "field 'ifrErrorMessage'");
    target.ifrErrorMessage = finder.castView(view, R.id.ifr_error_message, "field 'ifrErrorMessage'");
    // The retry button calls onClickRefreshBtn, which runs the same load as onCreate.
    view = finder.findRequiredView(source, R.id.ifr_refresh_bt, "field 'ifrRefreshBt' and method 'onClickRefreshBtn'");
    target.ifrRefreshBt = finder.castView(view, R.id.ifr_refresh_bt, "field 'ifrRefreshBt'");
    view.setOnClickListener(new RefreshClickListener(this, target));
  }

  /**
   * Clears the same fifteen fields that bind set, so the activity holds no views after it is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.btnHeaderLeft = null;
    target.tvHeaderName = null;
    target.layoutContent = null;
    target.tvCinemaName = null;
    target.tvCinemaAddress = null;
    target.tvCinemaPhone = null;
    target.tvAllStills = null;
    target.layoutStills = null;
    target.layoutOffers = null;
    target.tvBulletin = null;
    target.tvRefundRule = null;
    target.btnBuyPosOnly = null;
    target.ifrRefreshLayout = null;
    target.ifrErrorMessage = null;
    target.ifrRefreshBt = null;
  }
}
