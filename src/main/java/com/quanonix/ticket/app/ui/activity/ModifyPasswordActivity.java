/*
 * Lets the user set a new account password. onCreate binds the views and prefills the phone and
 * country code from the logged-in account, when there is one. It also fetches the two services.
 * onObtainVerificationCodeClick requests a code and starts a countdown; onSubmitClick checks the
 * input and sends the reset request. Both services tag requests with the activity's hashCode,
 * which onDestroy uses to cancel them.
 */
package com.quanonix.ticket.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipics.mcopsdk.security.util.SecurityUtils;
import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.biz.remote.ResetPasswordServiceImpl;
import com.quanonix.ticket.biz.requestMo.ResetPasswordRequestBuilder;
import com.quanonix.ticket.biz.requestMo.VerifyCodeRequest;
import com.quanonix.ticket.biz.service.ResetPasswordService;
import com.quanonix.ticket.biz.service.VerifyCodeService;
import com.quanonix.ticket.biz.service.impl.VerifyCodeApi;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.login.model.AccountMo;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Changes the account's password: a verify code sent to the account's phone, then the new password,
 * with the rules of registration, sent as its MD5 like every account password.
 */
public class ModifyPasswordActivity extends TicketBaseActivity {

    /**
     * These fields are filled by ButterKnife.bind through ModifyPasswordActivity$$ViewBinder. They
     * are package-private for that binder and stay null until bind runs.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_phone_num)
    EditText editPhoneNum;
    @Bind(R.id.edit_verification_code)
    EditText editVerificationCode;
    @Bind(R.id.btn_obtain_verfication_code)
    Button btnObtainVerficationCode;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Cleared when a code is requested, and this class never sets it back to true. The countdown
     * timer and the verify code callback are both handed this activity.
     */
    boolean countdownEnabled = true;
    /**
     * The default, replaced in onCreate only by a non-empty mobileCountryCode from the logged-in
     * account.
     */
    private String countryCode = "0086";
    private ResetPasswordService resetPasswordService;
    private VerifyCodeService verifyCodeService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // Binding must follow setContentView so the ids resolve, and precede initToolbar, which
        // would otherwise get a null toolbar.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        AccountMo account = LoginManager.getInstance().getLoginUser();
        if (account != null) {
            editPhoneNum.setText(account.mobile);
            if (!CommonUtils.getInstance().isEmpty(account.mobileCountryCode)) {
                countryCode = account.mobileCountryCode;
            }
        }
        resetPasswordService = (ResetPasswordService) ShawshankServiceManager.getSafeShawshankService(ResetPasswordService.class.getName(), ResetPasswordServiceImpl.class.getName());
        verifyCodeService = (VerifyCodeService) ShawshankServiceManager.getSafeShawshankService(VerifyCodeService.class.getName(), VerifyCodeApi.class.getName());
    }

    void onObtainVerificationCodeClick() {
        // While the flag is false, taps on the obtain button do nothing.
        if (countdownEnabled) {
            String phone = editPhoneNum.getText().toString().trim();
            if (CommonUtils.getInstance().isEmpty(phone)) {
                CommonUtils.getInstance().showToast(this, getString(R.string.phone_not_null));
            } else {
                // The flag is cleared before the request is sent, so a quick second tap cannot
                // send another.
                countdownEnabled = false;
                // "RESET_PASSWORD" is the code's purpose. It is sent with the same country code
                // that the reset request uses later.
                verifyCodeService.sendVerifyCode(hashCode(), new VerifyCodeRequest(phone, "RESET_PASSWORD", countryCode),
                        new ModifyPasswordVerifyCodeCallback(this));
                new ModifyPasswordCountDownTimer(this, 60000L, 1000L).start();
            }
        }
    }

    void onSubmitClick() {
        String phone = editPhoneNum.getText().toString().trim();
        String code = editVerificationCode.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        // The checks run in order: any empty field, then the character rules of isValidPassword,
        // then a length of 6 to 18 inclusive. For example, a 5-character password that passes
        // isValidPassword gets the length message.
        if (CommonUtils.getInstance().isEmpty(phone) || CommonUtils.getInstance().isEmpty(password)
                || CommonUtils.getInstance().isEmpty(code)) {
            CommonUtils.getInstance().showToast(this, getString(R.string.phone_pass_verfify_not_null));
        } else if (!CommonUtils.getInstance().isValidPassword(password)) {
            CommonUtils.getInstance().showToast(this, getString(R.string.password_type_fail));
        } else if (password.length() < 6 || password.length() > 18) {
            CommonUtils.getInstance().showToast(this, getString(R.string.password_length_fail));
        } else {
            // Phone, code, the password's MD5 and the country code go into one request. The
            // request is tagged with hashCode so onDestroy can cancel it.
            resetPasswordService.resetPassword(hashCode(),
                    new ResetPasswordRequestBuilder(phone, code, SecurityUtils.getMd5(password), countryCode),
                    new ModifyPasswordSubmitCallback(this));
        }
    }

    void onHeaderBackClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending requests of both services are cancelled by the same hashCode tag used when
        // sending them.
        super.onDestroy();
        resetPasswordService.cancel(hashCode());
        verifyCodeService.cancel(hashCode());
    }
}
