/*
 * Binds the splash image and the advertisement image into WelcomeActivity fields by resource id,
 * and unbind sets both fields back to null. findRequiredView fails if either id is missing from
 * the layout.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quanonix.ticket.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_welcome_page, "field 'ivWelcomePage'");
    target.ivWelcomePage = finder.castView(view, R.id.iv_welcome_page, "field 'ivWelcomePage'");
    view = finder.findRequiredView(source, R.id.iv_ad_page, "field 'ivAdPage'");
    target.ivAdPage = finder.castView(view, R.id.iv_ad_page, "field 'ivAdPage'");
  }

  @Override public void unbind(T target) {
    target.ivWelcomePage = null;
    target.ivAdPage = null;
  }
}
