package com.quanonix.ticket.app.ui.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.quanonix.ticket.app.ui.activity.WebViewActivity;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * What the home screen's films and cinemas tabs share: the home screen, the tab's view, and the view
 * calls that the screen answers alike for both (next screen, loading dialog, tips, web page); the
 * loading/content/error calls do nothing.
 */
public abstract class HomeListTab implements MvpLceView {
    public final View view;
    final Activity activity;

    HomeListTab(Activity activity, ViewGroup parent, int layout) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(layout, parent, false);
    }

    public void pageSkip(Bundle bundle) {
        CommonUtils.getInstance().startSkipActivity(activity, bundle);
    }

    public void showLoadingDialog(String contentMsg) {
        DialogHelper.getInstance().showLoading(activity, contentMsg, false);
    }

    public void cancelLoadingDialog() {
        DialogHelper.getInstance().dismissLoading();
    }

    public void showTips(String message) {
        CommonUtils.getInstance().showToast(activity, message);
    }

    public void goToWebView(String url) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("webviewLinkUrl", url));
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }
}
