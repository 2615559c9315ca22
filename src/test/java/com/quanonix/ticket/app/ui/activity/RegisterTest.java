/*
 * Drives the registration screen against the test server. One test walks from the login screen
 * through the country-zone picker, verify code and password to a logged-in account and a completed
 * login. The others check a verify code the server refuses and the checks the screen makes by
 * itself. askCode is the shared step: it types a phone, taps the code button and reads back the
 * code the server recorded, so no test needs a fixed code.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alipics.mcopsdk.security.util.SecurityUtils;
import com.google.gson.JsonObject;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.common.login.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration from the login screen: country code, verify code, password; the new account is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Runs after every test, pass or fail, because a successful registration leaves the new
     * account logged in for the next test.
     */
    @After
    public void logOut() {
        SignIn.logOut();
    }

    /**
     * Builds the register screen straight from its class, skipping the login screen; setup()
     * brings it to resumed so its views are ready.
     */
    private static UserRegisterActivity openRegisterScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegisterActivity.class);
        return Robolectric.buildActivity(UserRegisterActivity.class, intent).setup().get();
    }

    /** Asks for a verify code for the phone typed, and returns the one the server sent. */
    private static String askCode(UserRegisterActivity screen, String phone) {
        screen.editPhoneNum.setText(phone);
        SignIn.click(screen.btnObtainVerficationCode);
        // The code request is answered asynchronously, so this idles until the server's state
        // holds a code for this phone.
        Screens.idleUntil(() -> Screens.server().state().verifyCode(phone) != null);
        return Screens.server().state().verifyCode(phone);
    }

    @Test
    public void aNewAccountRegistersWithItsCountryCodeAndIsLoggedIn() {
        SignIn.Ending ending = new SignIn.Ending();
        LoginActivity login = SignIn.openLoginScreen(ending);
        SignIn.click(login.tvRegister);
        // The tap only records an intent; the same intent is kept so the result can later be
        // delivered against it.
        Intent registerIntent = shadowOf(login).getNextStartedActivity();
        UserRegisterActivity screen = Robolectric.buildActivity(UserRegisterActivity.class, registerIntent).setup().get();

        SignIn.click(screen.findViewById(R.id.layout_select_country_zone));
        Intent zoneIntent = shadowOf(screen).getNextStartedActivity();
        SelectCountryZoneActivity zones = Robolectric.buildActivity(SelectCountryZoneActivity.class, zoneIntent).setup().get();
        Screens.idleUntil(() -> zones.findViewById(R.id.listview_options).isLaidOut());
        // Item 1 is the +852 zone; the picker's result intent is handed back to the register
        // screen by receiveResult, as the system would.
        shadowOf((ListView) zones.findViewById(R.id.listview_options)).performItemClick(1);
        shadowOf(screen).receiveResult(zoneIntent, Activity.RESULT_OK, shadowOf(zones).getResultIntent());
        assertEquals("+852", screen.txSelectedCountryZone.getText().toString());

        String code = askCode(screen, "13900000001");
        // A successful code request turns the button into a countdown whose first value is 60.
        assertEquals("60", screen.btnObtainVerficationCode.getText().toString());
        screen.editVerificationCode.setText(code);
        screen.editPassword.setText("abc123");
        SignIn.click(screen.btnRegister);
        Screens.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject account = Screens.server().state().account("13900000001");
        // The server keeps the MD5 of the password, computed here with the same helper, and stores
        // the +852 zone as 0852.
        assertEquals(SecurityUtils.getMd5("abc123"), account.get("password").getAsString());
        assertEquals("0852", account.get("mobileCountryCode").getAsString());
        assertEquals("13900000001", LoginManager.getInstance().getAccount().mobile);

        // Delivering the register screen's RESULT_OK to the login screen must close it and end the
        // first login request with success.
        shadowOf(login).receiveResult(registerIntent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals("success", ending.await().result);
    }

    @Test
    public void aWrongVerifyCodeIsRefusedWithTheServersMessage() {
        Screens.server();
        UserRegisterActivity screen = openRegisterScreen();
        String code = askCode(screen, "13900000003");
        // Picks a code certain to differ from the real one: 000000, or 111111 when 000000 is the
        // real code.
        screen.editVerificationCode.setText(code.equals("000000") ? "111111" : "000000");
        screen.editPassword.setText("abc123");
        SignIn.click(screen.btnRegister);
        // Waiting for a showing dialog that also has psd_tips skips any other dialog that is
        // latest first.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.psd_tips) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Wrong verify code", ((TextView) dialog.findViewById(R.id.psd_tips)).getText().toString());
        assertNull(Screens.server().state().account("13900000003"));
    }

    @Test
    public void anEmptyPhoneAndAShortPasswordAreRefused() {
        UserRegisterActivity screen = openRegisterScreen();
        // With the phone empty the screen refuses with a toast before any request is sent.
        SignIn.click(screen.btnObtainVerficationCode);
        assertEquals(screen.getString(R.string.phone_not_null), ShadowToast.getTextOfLatestToast());
        screen.editPhoneNum.setText("13900000004");
        screen.editVerificationCode.setText("123456");
        screen.editPassword.setText("abc");
        SignIn.click(screen.btnRegister);
        assertEquals(screen.getString(R.string.password_length_fail), ShadowToast.getTextOfLatestToast());
    }
}
