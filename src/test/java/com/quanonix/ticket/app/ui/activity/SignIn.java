package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quanonix.ticket.Screens;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.login.listener.LoginListener;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper for the sign-in screens: a listener that records how a login ended, logging in and out
 * through LoginManager, and the screen the app started last.
 */
public final class SignIn {
    /** The seeded account's phone (its password is 123456). */
    public static final String MOBILE = "13800138000";

    private SignIn() {
    }

    /** Records the end of a login: "success", "failed: msg" or "cancel". */
    static class Ending implements LoginListener {
        String result;

        @Override
        public void onLoginSuccess() {
            result = "success";
        }

        @Override
        public void onLoginFailed(int code, int bizCode, String msg) {
            result = "failed: " + msg;
        }

        @Override
        public void onLoginCancel() {
            result = "cancel";
        }

        Ending await() {
            Screens.idleUntil(() -> result != null);
            return this;
        }
    }

    /** Logs in with a phone and password, as a login screen does, and waits for the server's answer. */
    static void logIn(String mobile, String password) {
        assertTrue(logInEnding(mobile, password), LoginManager.getInstance().isLogin());
    }

    /** Tries a login with a phone and password, as a login screen does; returns how it ended. */
    static String logInEnding(String mobile, String password) {
        Screens.server();
        Ending ending = new Ending();
        LoginManager.getInstance().login(mobile, password, LoginManager.LOGIN_TYPE_MOBILE, null, null, ending);
        return ending.await().result;
    }

    /** Asks for a login through the login screen, as a screen does, and starts the screen the app opened. */
    static LoginActivity openLoginScreen(Ending ending) {
        Screens.server();
        LoginManager.getInstance().login(true, ending);
        Intent intent = startedByApp();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Drops any login left by a test, and the clicks' debounce. */
    static void logOut() {
        LoginManager.getInstance().logout(null);
        LoginManager.getInstance().loginScreenClosed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife's click listeners take no click until the main looper has run the one before; a looper
     * reset between tests (or an earlier test's last tap) can leave them shut. This opens them.
     */
    static void openClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Clicks the view and lets ButterKnife's debounce (which waits for the main looper) let the next click in. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the screen the app (not a screen) started last. */
    static Intent startedByApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
