package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.vModel.AccountVo;
import com.quanonix.ticket.common.login.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The personal info of the logged-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @After
    public void logOut() {
        SignIn.logOut();
    }

    @Test
    public void showsTheAvatarNicknameAndPhoneOfTheLoggedInAccount() {
        SignIn.logIn(SignIn.MOBILE, "123456");
        AccountVo accountVo = new AccountVo();
        accountVo.setAccountMo(LoginManager.getInstance().getAccount());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class).putExtra("accountVo", accountVo);
        PersonalInfoActivity screen = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        assertEquals("Tester", screen.tvNickname.getText().toString());
        assertEquals(SignIn.MOBILE, screen.tvMobile.getText().toString());
        // Picasso puts the server's avatar in place of the placeholder; it hands it over after a delay
        // on its own thread, which runs on the test's clock
        Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.ivAvatar.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
    }
}
