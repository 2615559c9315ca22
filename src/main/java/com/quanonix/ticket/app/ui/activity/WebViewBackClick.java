package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewBackClick
  extends DebouncingOnClickListener
{
  final WebViewActivity$$ViewBinder binder;
  final WebViewActivity activity;
  
  WebViewBackClick(WebViewActivity$$ViewBinder paramWebViewActivity$$ViewBinder, WebViewActivity paramWebViewActivity)
  {
    binder = paramWebViewActivity$$ViewBinder;
    activity = paramWebViewActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // The click goes to the activity, so back behaviour is decided there.
    activity.onClickBack();
  }
}
