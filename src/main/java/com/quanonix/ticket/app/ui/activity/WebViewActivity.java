/*
 * Shows the page whose URL comes in the "webviewLinkUrl" intent extra, below a title bar that
 * shows the app name and has a back button. onCreate binds the views before initTitleView and
 * loadPage use them.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.ProcessUtil;

public class WebViewActivity extends TicketBaseActivity {

    @Bind(R.id.ihb_bt_back)
    IconfontTextView ihbBtBack;

    @Bind(R.id.ihb_tv_name)
    TextView ihbTvName;

    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        initTitleView();

        loadPage(savedInstanceState, getIntent());


    }

    private void loadPage(Bundle savedInstanceState, Intent intent) {
        String url = intent.getStringExtra("webviewLinkUrl");
        // When the extra is missing or empty, nothing is loaded and no WebViewClient is set, so
        // the WebView stays blank.
        if (!ProcessUtil.isEmpty(url)) {
            webView.loadUrl(url);
            // WebViewClientCallback is given this activity, so page events can reach it.
            webView.setWebViewClient(new WebViewClientCallback(WebViewActivity.this));
        }
    }

    private void initTitleView() {
        ihbTvName.setText(getText(R.string.app_name));
    }

    @OnClick(R.id.ihb_bt_back)
    public void onClickBack() {
        onBackPressed();
    }

}
