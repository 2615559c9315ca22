/*
 * Shows the avatar, nickname and mobile of an account handed in as the "accountVo" extra, with a
 * header and toolbar. Tapping the mobile row opens BindingPhoneActivity for a result. A RESULT_OK
 * reply makes LoginManager refresh the account with a PersonalInfoAccountListener tied to this
 * activity. showLoginAccount rebuilds the account from LoginManager's current data. Both the first
 * display and the refresh draw through showAccountInfo.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.AccountVo;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * 个人信息页面.
 */
public class PersonalInfoActivity extends TicketBaseActivity {

    @Bind(R.id.btn_header_left)
    IconfontTextView btnHeaderLeft;
    @Bind(R.id.tv_header_name)
    TextView tvHeaderName;
    @Bind(R.id.btn_header_right)
    IconfontTextView btnHeaderRight;
    @Bind(R.id.line_header_bottom)
    View lineHeaderBottom;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.layout_avatar)
    RelativeLayout layoutAvatar;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.layout_nickname)
    RelativeLayout layoutNickname;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_right_arrow)
    IconfontTextView tvRightArrow;
    @Bind(R.id.layout_moblie)
    RelativeLayout layoutMoblie;

    /**
     * 当前用户的登录信息, 由启动方通过 Intent 传入.
     */
    private AccountVo account;

    /**
     * Pairs startActivityForResult with the check in onActivityResult. Results carrying any other
     * code are ignored.
     */
    public final int bindPhoneRequestCode = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        initToolbar(toolbar);

        // Without extras, or without the key, account stays null and showAccountInfo only sets up
        // the header.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            account = (AccountVo) bundle.getSerializable("accountVo");
        }

        showAccountInfo();
    }

    @OnClick(R.id.layout_moblie)
    public void onClickMobileBtn(){
        startActivityForResult(new Intent(this, BindingPhoneActivity.class), bindPhoneRequestCode);
    }

    /**
     * A phone bound on BindingPhoneActivity: the account is asked for again and shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed binding leaves the shown data unchanged.
        if (requestCode == bindPhoneRequestCode && resultCode == RESULT_OK) {
            LoginManager.getInstance().refreshAccount(new PersonalInfoAccountListener(this));
        }
    }

    /** Shows the logged-in account as LoginManager holds it now. */
    void showLoginAccount() {
        // The account read from the Intent is replaced by a new AccountVo wrapping LoginManager's
        // account, so the screen shows the refreshed data.
        account = new AccountVo();
        account.setAccountMo(LoginManager.getInstance().getAccount());
        showAccountInfo();
    }

    @OnClick(R.id.btn_header_left)
    public void onClickBackBtn() {
        // Calls the default back handling, which finishes the activity.
        super.onBackPressed();
    }

    /**
     * 显示个人信息.
     */
    private void showAccountInfo() {
        tvHeaderName.setText(getResources().getString(R.string.personal_info));
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        btnHeaderRight.setVisibility(View.INVISIBLE);
        if (!CommonUtils.getInstance().isEmpty(account)) {
            // The avatar is requested only for a non-empty URL, otherwise the layout's image
            // stays. Picasso shows the placeholder while loading and resizes the image to the same
            // dimension resource in width and height.
            if (!CommonUtils.getInstance().isEmpty(account.getHeadimgurl())) {
                Picasso.with(this)
                        .load(account.getHeadimgurl())
                        .placeholder(R.mipmap.image_default2)
                        .resizeDimen(R.dimen.user_personal_info_icon_width_heigh, R.dimen.user_personal_info_icon_width_heigh)
                        .into(ivAvatar);
            }
            // Mobile and nickname are set even when empty, which clears any text the layout had.
            tvMobile.setText(account.getMobile());
            tvNickname.setText(account.getNickname());
        }
    }
}
