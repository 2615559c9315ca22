/*
 * Sets up the Shawshank service layer on creation, turns its logging on, and registers four
 * service interfaces against their implementation class names. Buttons then exercise login and
 * logout through the login manager. Other buttons bind or unbind a push alias, taken from the
 * user-id input, with a fixed type. The registrations happen in onCreate, before any button
 * handler can run.
 */
package com.quanonix.ticket.app.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.alipics.movie.shawshank.utils.ShawshankLog;
import com.quanonix.ticket.R;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.biz.service.OrderService;
import com.quanonix.ticket.biz.service.UserService;
import com.quanonix.ticket.biz.remote.CinemaServiceImpl;
import com.quanonix.ticket.biz.remote.OrderServiceImpl;
import com.quanonix.ticket.biz.remote.UserServiceImpl;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.login.service.LoginService;
import com.quanonix.ticket.common.login.service.LoginServiceImpl;
import com.quanonix.ticket.common.init.AppInitializer;
import com.quanonix.ticket.common.shawshank.ShawshankInitializer;

public class TestActivity extends AppCompatActivity {

    private static final String TAG = TestActivity.class.getSimpleName();

    @Bind(R.id.input_user_id)
    EditText mTextInputUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_test);
        ButterKnife.bind(this);
        ButterKnife.setDebug(true);
        // Prefilling the input means the push buttons have a non-empty alias without any typing.
        mTextInputUserId.setText("test");

        // .. set shawshank environment
        ShawshankInitializer.getInstance().init(getApplication(), "TAOBAO");
        // switch shawshank log
        ShawshankLog.switchLog(true);

        // .. add Shawshank Service
        ShawshankServiceManager.registerShawshankService(CinemaService.class
                        .getName(),
                CinemaServiceImpl.class.getName(), true);

        ShawshankServiceManager.registerShawshankService(OrderService.class
                        .getName(),
                OrderServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(UserService.class
                        .getName(),
                UserServiceImpl.class.getName(), true);

        ShawshankServiceManager.registerShawshankService(
                LoginService.class.getName(),
                LoginServiceImpl.class.getName(),
                true);

    }

    @OnClick(R.id.test_request)
    public void onClickTestRequest() {
        // Looks up the user service by the same name key registered in onCreate and casts the
        // result to UserService.
        UserService service = (UserService) ShawshankServiceManager
                .getShawshankService(UserService.class.getName());
    }

    @OnClick(R.id.test_login)
    public void onClickTestLogin() {
        LoginManager.getInstance().login();
    }

    @OnClick(R.id.test_logout)
    public void onClickTestLogout() {
        // Each logout gets a new callback object that holds this activity.
        LoginManager.getInstance().logout(new TestLogoutCallback(this));
    }

    @OnClick(R.id.test_push_login)
    public void onClickTestPushLogin() {
        // The alias comes from the input field, and an empty value stops here with a toast, so
        // bindAlias is never called with an empty alias. The type is the fixed string YKSE_USER,
        // the same as in onClickTestPushLogout.
        String alias = mTextInputUserId.getText().toString();
        String type = "YKSE_USER";
        if (alias == null || alias.length() < 1){
            Toast.makeText(this, "用户名为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // bindAlias runs before register, and the toast that follows reports success without
        // checking the outcome of either call.
        AppInitializer.getInstance().bindAlias(alias, type);
        AppInitializer.getInstance().register();
        Toast.makeText(this, "添加成功。用户名（alias）:"+alias +"类型（type）:" + type, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.test_push_logout)
    public void onClickTestPushLogout() {
        String alias = mTextInputUserId.getText().toString();
        String type = "YKSE_USER";
        if (alias == null || alias.length() < 1){
            Toast.makeText(this, "用户名为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Mirrors the login handler with the same empty-alias check and type, but only unbinds the
        // alias and makes no register call.
        AppInitializer.getInstance().unbindAlias(alias, type);
        Toast.makeText(this, "删除成功。用户名（alias）:"+alias +"类型（type）:" + type, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.test_add_push_tag)
    public void onClickTestAddPushTag() {
    }

    @OnClick(R.id.test_rm_push_tag)
    public void onClickTestRmPushTag() {
    }

    @OnClick(R.id.test_button)
    public void onClickShareWeibo() {
    }

    @OnClick(R.id.test_button_2)
    public void onClickWeiXin() {
    }

    @OnClick(R.id.test_button_3)
    public void onClickWeiXinCricle() {
    }
}
