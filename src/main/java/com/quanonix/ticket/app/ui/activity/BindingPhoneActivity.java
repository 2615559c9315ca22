/*
 * Lets the user bind a phone. The user types a number, asks for a verify code, which starts a
 * 60-second countdown, then submits the phone and the code. The country zone on screen is picked
 * on a separate screen and is sent as four digits with both requests. Every request is tagged with
 * the activity's hashCode so onDestroy can cancel those still pending.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.biz.remote.UserServiceImpl;
import com.quanonix.ticket.biz.request.BindMobileRequest;
import com.quanonix.ticket.biz.requestMo.VerifyCodeRequest;
import com.quanonix.ticket.biz.service.UserService;
import com.quanonix.ticket.biz.service.VerifyCodeService;
import com.quanonix.ticket.biz.service.impl.VerifyCodeApi;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Binds a phone to the logged-in account with a verify code sent to it, as registration does; the
 * screen closes with RESULT_OK once the phone is bound.
 */
public class BindingPhoneActivity extends TicketBaseActivity {
    /**
     * onActivityResult matches this request code to recognize the country zone picker's reply.
     */
    private static final int REQUEST_CODE_COUNTRY_ZONE = 1;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_phone_num)
    EditText editPhoneNum;
    @Bind(R.id.edit_verification_code)
    EditText editVerificationCode;
    @Bind(R.id.btn_obtain_verfication_code)
    Button btnObtainVerficationCode;
    @Bind(R.id.tx_selected_country_zone)
    TextView txSelectedCountryZone;
    @Bind(R.id.btn_bind)
    Button btnBind;

    /**
     * Cleared when a code is sent; after that, taps on the code button do nothing until it is true
     * again.
     */
    boolean countdownEnabled = true;
    private UserService userService;
    private VerifyCodeService verifyCodeService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        ButterKnife.bind(this);
        initToolbar(toolbar);
        // Both services are looked up by interface name with an implementation class name. They
        // must be set here before any click handler runs, because the handlers call them directly.
        userService = (UserService) ShawshankServiceManager.getSafeShawshankService(UserService.class.getName(), UserServiceImpl.class.getName());
        verifyCodeService = (VerifyCodeService) ShawshankServiceManager.getSafeShawshankService(VerifyCodeService.class.getName(), VerifyCodeApi.class.getName());
    }

    void onObtainVerificationCodeClick() {
        if (countdownEnabled) {
            String phone = editPhoneNum.getText().toString().trim();
            if (CommonUtils.getInstance().isEmpty(phone)) {
                CommonUtils.getInstance().showToast(this, getString(R.string.phone_not_null));
            } else {
                // Cleared before the request goes out, so a second tap during the send is already
                // ignored.
                countdownEnabled = false;
                verifyCodeService.sendVerifyCode(hashCode(), new VerifyCodeRequest(phone, "MOBILE_BIND", getCountryCodeDigits()),
                        new BindingPhoneVerifyCodeCallback(this));
                // 60000 ms in total with a tick every 1000 ms, which gives 60 ticks. The timer
                // starts at once, without waiting for the send to reply.
                new BindingPhoneCountDownTimer(this, 60000L, 1000L).start();
            }
        }
    }

    void onBindClick() {
        String phone = editPhoneNum.getText().toString().trim();
        String code = editVerificationCode.getText().toString().trim();
        // Both fields must be non-empty after trimming; nothing else about the phone or code is
        // checked here.
        if (CommonUtils.getInstance().isEmpty(phone) || CommonUtils.getInstance().isEmpty(code)) {
            CommonUtils.getInstance().showToast(this, getString(R.string.binding_phone_not_null));
        } else {
            // Tagged with hashCode like the code request, so onDestroy can cancel it too.
            userService.bindMobile(hashCode(), new BindMobileRequest(phone, code, getCountryCodeDigits()), new BindingPhoneBindCallback(this));
        }
    }

    void onSelectCountryZoneClick() {
        startActivityForResult(new Intent(this, SelectCountryZoneActivity.class), REQUEST_CODE_COUNTRY_ZONE);
    }

    void onBindSuccess() {
        // The result is set before finish so that it reaches the caller that started this screen
        // for a result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    void onHeaderBackClick() {
        onBackPressed();
    }

    /** The country code without its sign, zero-padded to four digits ("+86" is "0086"). */
    private String getCountryCodeDigits() {
        // The zone text must be non-empty and begin with one sign character, since substring(1)
        // drops that first character.
        String digits = txSelectedCountryZone.getText().toString().trim().substring(1);
        // Codes of four or more digits pass through unchanged; "+1" gains three zeros to become
        // "0001".
        while (digits.length() < 4) {
            digits = "0" + digits;
        }
        return digits;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply from the zone picker is used; a cancelled pick keeps the current
        // zone.
        if (requestCode == REQUEST_CODE_COUNTRY_ZONE && resultCode == Activity.RESULT_OK) {
            // Only the text before the first space is shown, and an extra with no space is shown
            // whole. It must still begin with the sign that getCountryCodeDigits strips.
            txSelectedCountryZone.setText(data.getStringExtra("ChooseCountryZone").split(" ")[0]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending bind request and code request that are tagged with this screen's
        // hashCode.
        userService.cancel(hashCode());
        verifyCodeService.cancel(hashCode());
    }
}
