/*
 * Drives the debug TestActivity under Robolectric: it signs in through SignIn, builds the
 * activity, and then clicks its logout and login buttons. After each click it checks LoginManager,
 * the server's account for the old session and the activity the app started. The click helper
 * drains the main looper so that work a button posts has run before the checks, and SignIn.logOut
 * runs after every test.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.login.service.LoginService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The debug screen (TestActivity): each button does what its code says.
 */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

    @After
    public void logOut() {
        SignIn.logOut();
    }

    private static void click(TestActivity screen, int id) {
        SignIn.click(screen.findViewById(id));
        // Runs the tasks queued on the main looper, so anything the click posted has happened
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void itSetsUpTheRequestLibraryAndLogsInAndOut() {
        SignIn.logIn(SignIn.MOBILE, "123456");
        String session = LoginManager.getInstance().getSession();
        // The activity is built after the login, so it starts with a session; setup() takes it
        // through create, start and resume.
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertNotNull(ShawshankServiceManager.getShawshankService(LoginService.class.getName()));

        click(screen, R.id.test_logout);
        // Logout completes later, so Screens.idleUntil keeps waiting until the latest toast shows
        // the logout_success text.
        Screens.idleUntil(() -> screen.getString(R.string.logout_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginManager.getInstance().isLogin());
        // The session read before logout must no longer map to an account on the server.
        assertNull(Screens.server().state().accountOf(session));

        click(screen, R.id.test_login);
        // SignIn.startedByApp gives the intent the button fired, and that intent must target
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), SignIn.startedByApp().getComponent().getClassName());
        // LoginManager keeps the screen's logout listener: a later test's logout must not reach it.
        ReflectionHelpers.<List<?>>getField(LoginManager.getInstance(), "listeners").clear();
    }
}
