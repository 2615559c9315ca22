/*
 * Connects the web page screen's back button, title text and WebView into a WebViewActivity by
 * resource id. The back button's click goes through WebViewBackClick to onClickBack, and unbind
 * sets the three fields back to null.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quanonix.ticket.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the layout, and the quoted text names the
    // field and method that needed it.
    view = finder.findRequiredView(source, R.id.ihb_bt_back, "field 'ihbBtBack' and method 'onClickBack'");
    target.ihbBtBack = finder.castView(view, R.id.ihb_bt_back, "field 'ihbBtBack'");
    view.setOnClickListener(new WebViewBackClick(this, target));
    view = finder.findRequiredView(source, R.id.ihb_tv_name, "field 'ihbTvName'");
    target.ihbTvName = finder.castView(view, R.id.ihb_tv_name, "field 'ihbTvName'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.ihbBtBack = null;
    target.ihbTvName = null;
    target.webView = null;
  }
}
