/*
 * Logs a card account in through LoginManager, opens personal info for it, and walks the
 * bind-phone screen from its phone row. It requests a code, reads it from the server's state,
 * binds, then hands the result back to personal info and waits for the number to show.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.vModel.AccountVo;
import com.quanonix.ticket.common.login.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Binding a phone to the logged-in account, from personal info's phone row.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingPhoneTest {

    @After
    public void logOut() {
        SignIn.logOut();
    }

    @Test
    public void aCardAccountBindsAPhoneAndPersonalInfoShowsIt() {
        Screens.server();
        SignIn.Ending ending = new SignIn.Ending();
        // The login reports through SignIn.Ending; waiting for "success" ensures the account and
        // session exist before any screen opens.
        LoginManager.getInstance().login("8800003", "111222", CardLoginActivity.LOGIN_TYPE_CARD, null, "1001", ending);
        assertEquals("success", ending.await().result);
        AccountVo accountVo = new AccountVo();
        accountVo.setAccountMo(LoginManager.getInstance().getAccount());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class).putExtra("accountVo", accountVo);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        assertEquals("", info.tvMobile.getText().toString());

        SignIn.click(info.layoutMoblie);
        Intent bindIntent = shadowOf(info).getNextStartedActivity();
        BindingPhoneActivity screen = Robolectric.buildActivity(BindingPhoneActivity.class, bindIntent).setup().get();
        screen.editPhoneNum.setText("13900000002");
        SignIn.click(screen.btnObtainVerficationCode);
        // The code arrives asynchronously, so the test waits until the server holds one for this
        // number, then types it in.
        Screens.idleUntil(() -> Screens.server().state().verifyCode("13900000002") != null);
        screen.editVerificationCode.setText(Screens.server().state().verifyCode("13900000002"));
        SignIn.click(screen.btnBind);
        Screens.idleUntil(screen::isFinishing);
        // The server must now map both the session and the phone number to the same account
        // object.
        assertSame(Screens.server().state().accountOf(LoginManager.getInstance().getSession()),
                Screens.server().state().account("13900000002"));

        // The two activities were built separately, so the bind screen's result code is handed to
        // personal info by hand, with null data.
        shadowOf(info).receiveResult(bindIntent, shadowOf(screen).getResultCode(), null);
        Screens.idleUntil(() -> info.tvMobile.getText().toString().equals("13900000002"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
