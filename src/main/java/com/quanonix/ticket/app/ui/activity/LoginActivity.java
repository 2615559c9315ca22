package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.quanonix.ticket.R;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * The login screen: phone number and password. LoginManager opens it; it leads on to the member-card
 * login and to registration. However it closes, LoginManager hears of it, so that whoever waits for a login hears the end.
 */
public class LoginActivity extends LoginBaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_phone_num)
    EditText editPhoneNum;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_card_login)
    TextView tvCardLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        initToolbar(toolbar);
        initListeners();
    }

    @Override
    protected void initListeners() {
        btnLogin.setOnClickListener(this);
        tvCardLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                onLoginClick();
                break;
            case R.id.tv_card_login:
                startActivityForResult(new Intent(this, CardLoginActivity.class), REQUEST_CODE_CARD_LOGIN);
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(this, UserRegisterActivity.class), REQUEST_CODE_REGISTER);
                break;
        }
    }

    private void onLoginClick() {
        String phone = editPhoneNum.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        if (CommonUtils.getInstance().isEmpty(phone) || CommonUtils.getInstance().isEmpty(password)) {
            CommonUtils.getInstance().showToast(this, getString(R.string.login_not_null));
            return;
        }
        login(phone, password, null, null, null);
    }

    /** A refused login: the server's message. */
    @Override
    protected void handleResult(int code, int bizCode, String msg) {
        CommonUtils.getInstance().showToast(this, CommonUtils.getInstance().isEmpty(msg) ? getString(R.string.login_fail) : msg);
    }

    /** A login made on a screen opened from here closes this one too. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && LoginManager.getInstance().isLogin()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /** Back closes the screen through finish, which LoginManager hears. */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        LoginManager.getInstance().loginScreenClosed();
    }
}
