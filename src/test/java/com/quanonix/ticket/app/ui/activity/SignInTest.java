/*
 * Tests login against the test server. The login screen is opened through LoginManager and tried
 * with right, wrong and missing input. A request that needs a login opens that screen and ends
 * with a failure when the user leaves it. A login is also restored by autoLogin after
 * LoginManager's singleton is dropped. SignIn.Ending captures how each login ends.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.biz.model.GoodsMo;
import com.quanonix.ticket.biz.remote.GoodsServiceImpl;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Logging in with a phone and password on the login screen that LoginManager opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void logOut() {
        SignIn.logOut();
    }

    @Test
    public void theSeededAccountLogsInWithThePasswordTyped() {
        SignIn.Ending ending = new SignIn.Ending();
        LoginActivity screen = SignIn.openLoginScreen(ending);
        screen.editPhoneNum.setText(SignIn.MOBILE);
        screen.editPassword.setText("123456");
        SignIn.click(screen.btnLogin);
        assertEquals("success", ending.await().result);
        assertTrue(screen.isFinishing());
        String session = LoginManager.getInstance().getSession();
        // The server's state maps the new session back to the seeded account.
        assertEquals(SignIn.MOBILE, Screens.server().state().accountOf(session).get("mobile").getAsString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheScreenStays() {
        SignIn.Ending ending = new SignIn.Ending();
        LoginActivity screen = SignIn.openLoginScreen(ending);
        screen.editPhoneNum.setText(SignIn.MOBILE);
        screen.editPassword.setText("654321");
        SignIn.click(screen.btnLogin);
        // The failure carries the server's message, which also appears as a toast, and the screen
        // stays open for another try.
        assertEquals("failed: Wrong phone number or password", ending.await().result);
        assertEquals("Wrong phone number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void anEmptyFieldIsRefusedOnTheScreen() {
        LoginActivity screen = SignIn.openLoginScreen(new SignIn.Ending());
        screen.editPhoneNum.setText(SignIn.MOBILE);
        // The password is left empty, so the screen refuses before any request is sent.
        SignIn.click(screen.btnLogin);
        assertEquals(screen.getString(R.string.login_not_null), ShadowToast.getTextOfLatestToast());
    }

    /** Records the failure code a request ends with. */
    static class Failure extends ShawshankCallback<GoodsMo> {
        /**
         * Stays null until onFail runs, so the wait below can tell when the request has ended.
         */
        Integer code;

        @Override
        public void onFail(int code, int bizCode, String msg) {
            this.code = code;
        }
    }

    @Test
    public void aRequestThatNeedsLoginOpensTheLoginScreenAndEndsInCode3WhenItIsLeft() {
        Screens.server();
        Failure callback = new Failure();
        // Asking for goods while logged out makes the app itself start the login screen, which
        // startedByApp picks up.
        new GoodsServiceImpl().getGoodsList(hashCode(), "1001", "", callback);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, SignIn.startedByApp()).setup().get();
        // Leaving through the back button cancels the login, and the waiting request then fails
        // with code 3.
        SignIn.click(screen.findViewById(R.id.btn_header_back));
        Screens.idleUntil(() -> callback.code != null);
        assertEquals(3, (int) callback.code);
    }

    @Test
    public void aLoginSurvivesARestartThroughAutoLogin() throws Exception {
        SignIn.logIn(SignIn.MOBILE, "123456");
        String session = LoginManager.getInstance().getSession();
        // Clearing the private static instance makes getInstance build a new LoginManager, as
        // after a restart; it is logged out until autoLogin restores the stored session.
        Field instance = LoginManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertFalse(LoginManager.getInstance().isLogin());
        SignIn.Ending ending = new SignIn.Ending();
        LoginManager.getInstance().autoLogin(false, ending);
        assertEquals("success", ending.await().result);
        assertEquals(session, LoginManager.getInstance().getSession());
        assertEquals("Tester", LoginManager.getInstance().getAccount().nickname);
    }
}
