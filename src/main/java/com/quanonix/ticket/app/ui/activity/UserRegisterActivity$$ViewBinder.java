/*
 * Connects the register screen's layout to a UserRegisterActivity. bind looks up each view by
 * resource id in source and casts it into the matching field on target. It also attaches click
 * listeners for the back, obtain-code, register and country-zone controls, each of which holds
 * target so the click reaches the named activity method. unbind clears the fields again, so bind
 * must run after the layout has been set and unbind after the views are no longer used.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quanonix.ticket.R;

public class UserRegisterActivity$$ViewBinder<T extends UserRegisterActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, and the quoted description names
   * the field or method that needed it. The single local view is reused for every lookup, so each
   * listener is attached to the view found just before it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in a field and given a click listener, so the back button works
    // even though the activity never touches the listener.
    view = finder.findRequiredView(source, R.id.btn_header_back, "field 'btnHeaderLeft' and method 'onHeaderBackClick'");
    target.btnHeaderLeft = finder.castView(view, R.id.btn_header_back, "field 'btnHeaderLeft'");
    view.setOnClickListener(new UserRegisterHeaderBackClick(this, target));
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'");
    target.editPhoneNum = finder.castView(view, R.id.edit_phone_num, "field 'editPhoneNum'");
    view = finder.findRequiredView(source, R.id.phone_num_container, "field 'phoneNumContainer'");
    target.phoneNumContainer = finder.castView(view, R.id.phone_num_container, "field 'phoneNumContainer'");
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'editVerificationCode'");
    target.editVerificationCode = finder.castView(view, R.id.edit_verification_code, "field 'editVerificationCode'");
    // The obtain-code button gets UserRegisterObtainCodeClick, which routes to
    // onObtainVerificationCodeClick on target.
    view = finder.findRequiredView(source, R.id.btn_obtain_verfication_code, "field 'btnObtainVerficationCode' and method 'onObtainVerificationCodeClick'");
    target.btnObtainVerficationCode = finder.castView(view, R.id.btn_obtain_verfication_code, "field 'btnObtainVerficationCode'");
    view.setOnClickListener(new UserRegisterObtainCodeClick(this, target));
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onRegisterClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new UserRegisterRegisterClick(this, target));
    view = finder.findRequiredView(source, R.id.tx_selected_country_zone, "field 'txSelectedCountryZone'");
    target.txSelectedCountryZone = finder.castView(view, R.id.tx_selected_country_zone, "field 'txSelectedCountryZone'");
    // The country-zone layout is looked up only to receive a click listener, and no field keeps
    // it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_select_country_zone, "method 'onSelectCountryZoneClick'");
    view.setOnClickListener(new UserRegisterCountryZoneClick(this, target));
  }

  /**
   * Only the nine fields are set to null. The listeners stay attached to their views and still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.btnHeaderLeft = null;
    target.toolbar = null;
    target.editPhoneNum = null;
    target.phoneNumContainer = null;
    target.editVerificationCode = null;
    target.btnObtainVerficationCode = null;
    target.editPassword = null;
    target.btnRegister = null;
    target.txSelectedCountryZone = null;
  }
}
