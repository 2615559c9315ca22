package com.quanonix.ticket.app.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;

/**
 * Every page load shows a loading dialog, and the dialog stays up until that page finishes.
 */
class WebViewClientCallback
  extends WebViewClient
{
  final WebViewActivity activity;
  
  WebViewClientCallback(WebViewActivity paramWebViewActivity)
  {
    activity = paramWebViewActivity;
  }
  
  @Override
  public void onPageFinished(WebView paramWebView, String paramString)
  {
    DialogHelper.getInstance().dismissLoading();
    super.onPageFinished(paramWebView, paramString);
  }
  
  @Override
  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    // The loading dialog's third argument here is true, while the form screens pass false.
    DialogHelper.getInstance().showLoading(activity, null, Boolean.valueOf(true));
    super.onPageStarted(paramWebView, paramString, paramBitmap);
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Links are loaded in this same WebView, and returning true stops the system from opening
    // another app.
    paramWebView.loadUrl(paramString);
    return true;
  }
}
