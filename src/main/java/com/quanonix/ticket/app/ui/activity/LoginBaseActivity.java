/*
 * Base class for the login screens. onCreate inflates the layout a subclass names in getLayoutId,
 * binds views and calls initViews. login shows a loading dialog and starts the LoginManager
 * request with the current loginType. handleResult and initListeners are left to subclasses;
 * nothing here calls them.
 */
package com.quanonix.ticket.app.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.login.LoginManager;

public abstract class LoginBaseActivity extends TicketBaseActivity {
    static final String TAG = LoginBaseActivity.class.getSimpleName();
    protected static final int REQUEST_CODE_SELECT_CITY = 3;
    protected static final int REQUEST_CODE_SELECT_CINEMA = 4;
    protected static final int REQUEST_CODE_CARD_LOGIN = 5;
    protected static final int REQUEST_CODE_REGISTER = 6;
    protected static final int REQUEST_CODE_7 = 7;
    protected static final int REQUEST_EDIT_PHONE = 1;
    protected static final int REQUEST_SCAN = 2;
    /**
     * Passed to LoginManager as the login type on each login call; being protected, a subclass can
     * reassign it before calling login.
     */
    protected String loginType = "MOBILE";

    protected abstract int getLayoutId();

    protected abstract void handleResult(int code, int bizCode, String msg);

    protected abstract void initListeners();

    protected abstract void initViews();

    @OnClick({R.id.btn_header_back})
    public void onHeaderBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass's layout is inflated first, so ButterKnife can bind it and initViews can
        // use the bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * The loading dialog appears before the request starts. LoginBaseLoginListener receives the
     * outcome. LoginManager takes the login type where checkcode stands here; no login screen has a
     * check code.
     */
    protected void login(String username, String password, String checkcode, String loginOrder, String partnerProperty) {
        DialogHelper.getInstance().showLoading(this, null, false);
        LoginManager.getInstance().login(username, password, loginType, loginOrder, partnerProperty, new LoginBaseLoginListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
