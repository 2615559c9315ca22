/*
 * Keeps navigation inside the WebView of WebViewActivity and ties the shared loading dialog to
 * page loads. The dialog is shown when a page starts and dismissed when it finishes.
 */
package com.quanonix.ticket.app.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;

class WebViewClientCallback
  extends WebViewClient
{
  final WebViewActivity activity;
  
  WebViewClientCallback(WebViewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPageFinished(WebView view, String url)
  {
    DialogHelper.getInstance().dismissLoading();
    super.onPageFinished(view, url);
  }
  
  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    DialogHelper.getInstance().showLoading(activity, null, true);
    super.onPageStarted(view, url, favicon);
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Loading the URL in this same view and returning true keeps the system from handing the link
    // to an external browser or app.
    view.loadUrl(url);
    return true;
  }
}
