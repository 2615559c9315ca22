/*
 * Robolectric test that adds a new account to the server and signs it in, changes its password
 * through the settings and modify-password screens with the verify code the server recorded, then
 * checks which password logs in.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipics.mcopsdk.security.util.SecurityUtils;
import com.google.gson.JsonObject;
import com.quanonix.ticket.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the password from the settings screen, with a verify code sent to the account's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {

    /**
     * Only a sign-out is needed after the test, because the test signs its own account in.
     */
    @After
    public void logOut() {
        SignIn.logOut();
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLongerDoes() {
        JsonObject account = new JsonObject();
        account.addProperty("mobile", "13900000005");
        // The account is stored with the MD5 of its password, so it is seeded with the hash of
        // old123.
        account.addProperty("password", SecurityUtils.getMd5("old123"));
        Screens.server().state().addAccount(account);
        // logInEnding returns how the login ended: "success", or "failed: " followed by the
        // message.
        assertEquals("success", SignIn.logInEnding("13900000005", "old123"));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SignIn.click(settings.layoutModifyPass);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
        assertEquals("13900000005", screen.editPhoneNum.getText().toString());
        SignIn.click(screen.btnObtainVerficationCode);
        // The code is sent asynchronously; the test waits for the server to record it and then
        // reads it from server state.
        Screens.idleUntil(() -> Screens.server().state().verifyCode("13900000005") != null);
        screen.editVerificationCode.setText(Screens.server().state().verifyCode("13900000005"));
        screen.editPassword.setText("new456");
        SignIn.click(screen.btnSubmit);
        Screens.idleUntil(screen::isFinishing);

        assertEquals("success", SignIn.logInEnding("13900000005", "new456"));
        // After the change, the old password gets the server's failure message.
        assertEquals("failed: Wrong phone number or password", SignIn.logInEnding("13900000005", "old123"));
    }
}
