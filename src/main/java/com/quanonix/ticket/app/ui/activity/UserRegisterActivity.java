/*
 * Runs phone-number registration with an SMS verification code. The user picks a country zone,
 * asks for a code, then submits phone, code and password, and after registration
 * loginAfterRegistration signs in with the same credentials. Every request is tagged with this
 * activity's hashCode, and onDestroy uses that tag to cancel pending calls and also stops the
 * countdown timer. countdownEnabled is cleared when a code request goes out, and nothing in this
 * class sets it back to true.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipics.mcopsdk.security.util.SecurityUtils;
import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.VerifyCodeMo;
import com.quanonix.ticket.biz.requestMo.RegisterRequestBuilder;
import com.quanonix.ticket.biz.requestMo.VerifyCodeRequest;
import com.quanonix.ticket.biz.service.AccountService;
import com.quanonix.ticket.biz.service.VerifyCodeService;
import com.quanonix.ticket.biz.remote.RegisterApi;
import com.quanonix.ticket.biz.service.impl.VerifyCodeApi;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.util.CommonUtils;

public class UserRegisterActivity extends TicketBaseActivity {

	private static final String TAG = UserRegisterActivity.class.getSimpleName();

	private AccountService registerService;
	private VerifyCodeService verifyCodeService;

	@Bind(R.id.btn_header_back)
	IconfontTextView btnHeaderLeft;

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

	@Bind(R.id.btn_register)
	Button btnRegister;

	@Bind(R.id.tx_selected_country_zone)
	TextView txSelectedCountryZone;

	@Bind(R.id.phone_num_container)
	LinearLayout phoneNumContainer;

	/**
	 * These are filled by onRegisterClick and kept so that loginAfterRegistration can reuse the
	 * same phone and plain-text password.
	 */
	private String phoneNumber;
	private String password;

	private static final int REQUEST_CODE_COUNTRY_ZONE = 1;

	/**
	 * While false, taps on the obtain-code button do nothing.
	 */
	boolean countdownEnabled = true;

	/**
	 * Holds the four-digit form from getCountryCodeDigits, shared by the register request and the
	 * later login.
	 */
	private String countryCode;

	/**
	 * Stays null until the first code request, so onDestroy checks for null before cancelling.
	 */
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_register);
		ButterKnife.bind(this);
		initToolbar(toolbar);

		// Both services are looked up by interface and implementation class name, matching the
		// pairs that WelcomeActivity registers.
		registerService = (AccountService) ShawshankServiceManager.getSafeShawshankService(AccountService.class.getName(), RegisterApi.class.getName());

		verifyCodeService = (VerifyCodeService) ShawshankServiceManager.getSafeShawshankService(VerifyCodeService.class.getName(),
				VerifyCodeApi.class.getName());
	}

	@OnClick({ R.id.btn_obtain_verfication_code })
	public void onObtainVerificationCodeClick() {
		if (countdownEnabled) {
			// The phone is trimmed, so input of only spaces counts as empty and gets the toast.
			String strPhoneNum = editPhoneNum.getText().toString().trim();
			if (CommonUtils.getInstance().isEmpty(strPhoneNum)) {
				Toast.makeText(UserRegisterActivity.this, getString(R.string.phone_not_null), Toast.LENGTH_SHORT).show();
			} else {
				// The gate is closed before the request is sent, so a second tap while the call is
				// running cannot send a duplicate code.
				countdownEnabled = false;
				// The country code goes in the same four-digit form used for registration.
				final VerifyCodeRequest request = new VerifyCodeRequest(editPhoneNum.getText().toString().trim(),
						"ACCOUNT_REGISTER", getCountryCodeDigits());
				verifyCodeService.sendVerifyCode(UserRegisterActivity.this.hashCode(), request, new UserRegisterVerifyCodeCallback(this));

				// The timer runs 60000 ms with a tick every 1000 ms, about 60 ticks. It is started
				// right after the request is sent, without waiting for the reply.
				countDownTimer = new UserRegisterCountDownTimer(this, 60000L, 1000L).start();
			}
		}
	}

	void onVerifyCodeReceived(VerifyCodeMo verifyCodeMo) {
	}

	@OnClick(R.id.layout_select_country_zone)
	public void onSelectCountryZoneClick() {
		Intent intent = new Intent(this, SelectCountryZoneActivity.class);
		startActivityForResult(intent, REQUEST_CODE_COUNTRY_ZONE);
	}

	/** Country code without the leading sign, left-padded with zeros to four digits. */
	private String getCountryCodeDigits() {
		String countryCodeStr = txSelectedCountryZone.getText().toString().trim();
		// The first character, the sign in the label, is dropped. For example "+86" becomes "86",
		// which the switch pads to "0086", and "+1" becomes "0001".
		countryCodeStr = countryCodeStr.substring(1, countryCodeStr.length());

		// A remainder of four or more digits, or an empty one, matches no case and is returned
		// unchanged.
		switch (countryCodeStr.length()) {
			case 1:
				countryCodeStr = "000" + countryCodeStr;
				break;
			case 2:
				countryCodeStr = "00" + countryCodeStr;
				break;
			case 3:
				countryCodeStr = "0" + countryCodeStr;
				break;
		}
		return countryCodeStr;
	}

	@OnClick(R.id.btn_register)
	public void onRegisterClick() {
		phoneNumber = editPhoneNum.getText().toString().trim();
		password = editPassword.getText().toString().trim();
		String verificationCode = editVerificationCode.getText().toString().trim();
		// The country code is computed before validation, so it is refreshed even when the form is
		// rejected.
		countryCode = getCountryCodeDigits();

		// The checks run in order: empty fields, then isValidPassword, then length. Only the first
		// failing check shows a toast, and no request is sent.
		if (CommonUtils.getInstance().isEmpty(phoneNumber) || CommonUtils.getInstance().isEmpty(password) || CommonUtils.getInstance().isEmpty(verificationCode)) {
			Toast.makeText(UserRegisterActivity.this, getString(R.string.phone_pass_verfify_not_null), Toast.LENGTH_SHORT).show();
		} else {

			if (!CommonUtils.getInstance().isValidPassword(password)) {
				Toast.makeText(UserRegisterActivity.this, getString(R.string.password_type_fail), Toast.LENGTH_SHORT).show();
			} else {

				// Length is measured on the trimmed password and accepts 6 to 18 characters. For
				// example, 5 characters are rejected and 18 are accepted.
				if (password.length() < 6 || password.length() > 18) {
					Toast.makeText(UserRegisterActivity.this, getString(R.string.password_length_fail), Toast.LENGTH_SHORT).show();
				} else {
					// Only the MD5 digest from SecurityUtils goes into the register request. The
					// plain password stays in the field for the later login.
					String md5Password = SecurityUtils.getMd5(password);
					RegisterRequestBuilder registerRequest = new RegisterRequestBuilder(phoneNumber, verificationCode, md5Password, countryCode);
					registerService.register(UserRegisterActivity.this.hashCode(), registerRequest, new UserRegisterSubmitCallback(this));
				}
			}
		}
	}

	/**
	 * Depends on phoneNumber, password and countryCode having been set by onRegisterClick on this
	 * same instance. It shows a loading dialog with no message and then logs in by mobile number,
	 * and UserRegisterLoginCallback receives this activity.
	 */
	final void loginAfterRegistration() {
		Log.d(TAG, phoneNumber + " " + countryCode);

		DialogHelper.getInstance().showLoading(this, null, false);

		LoginManager.getInstance().login(phoneNumber, password, "MOBILE", null, countryCode, new UserRegisterLoginCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK reply to the zone request is handled. The extra is cut at the first
		// space, so "+86 China" sets the label to "+86", which getCountryCodeDigits reads later.
		if (REQUEST_CODE_COUNTRY_ZONE == requestCode && Activity.RESULT_OK == resultCode) {
			String countryName = data.getStringExtra("ChooseCountryZone");
			String[] selectCountry = countryName.split(" ");
			txSelectedCountryZone.setText(selectCountry[0]);
		}
	}

	@OnClick(R.id.btn_header_back)
	public void onHeaderBackClick() {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both services cancel by the same hashCode tag that was passed when each request was
		// sent.
		registerService.cancel(this.hashCode());
		verifyCodeService.cancel(this.hashCode());
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
}
