/*
 * Debounced click handler that forwards each accepted tap on the back control to
 * WebViewActivity.onClickBack, ignoring rapid repeat taps.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewBackClick
  extends DebouncingOnClickListener
{
  final WebViewActivity$$ViewBinder binder;
  final WebViewActivity activity;
  
  WebViewBackClick(WebViewActivity$$ViewBinder binder, WebViewActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onClickBack();
  }
}
