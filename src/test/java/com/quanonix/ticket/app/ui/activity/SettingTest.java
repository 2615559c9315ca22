/*
 * Drives the settings screen against the test server. The tests cover what it shows with and
 * without a login, clearing the cache and its loading dialog, the update check, and logging out
 * after the confirm dialog. Cleaning and the update check end asynchronously, so the tests wait on
 * their toasts. The @After hook logs out, which undoes the login made by the last test.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.common.login.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/**
 * The settings screen: version, cache, update check, and the rows of the logged-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @After
    public void logOut() {
        SignIn.logOut();
    }

    @Test
    public void withNobodyLoggedInItShowsTheVersionClearsTheCacheAndAsksTheServerForUpdates() throws IOException {
        // Touches the test server first, since the update check below sends it a request.
        Screens.server();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0.0", screen.mAppVersion.getText().toString());
        // With nobody logged in, the logout button and the change-password row are both hidden.
        assertEquals(View.GONE, screen.mLogout.getVisibility());
        assertEquals(View.GONE, screen.layoutModifyPass.getVisibility());

        // A file placed in the cache dir proves that the clean empties it.
        File cached = new File(screen.getCacheDir(), "cached");
        assertTrue(cached.createNewFile());
        SignIn.click(screen.findViewById(R.id.as_clean_cache_layout));
        Screens.idleUntil(() -> screen.getString(R.string.clean_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());

        SignIn.click(screen.findViewById(R.id.as_update_layout));
        // The server answers that 1.0.0, the version shown above, is the latest.
        Screens.idleUntil(() -> screen.getString(R.string.update_latest, "1.0.0").equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A rotation cuts the clean short with its loading dialog up; the new screen's clean shows its own. */
    @Test
    public void aCleanCutShortByARotationLeavesTheNextCleanItsOwnLoading() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        SignIn.click(settings.get().findViewById(R.id.as_clean_cache_layout));
        // Kept so the dialog shown by the recreated screen's clean can be told apart from this
        // one.
        Dialog first = ShadowDialog.getLatestDialog();
        settings.recreate();
        SettingActivity screen = settings.get();
        SignIn.click(screen.findViewById(R.id.as_clean_cache_layout));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(first, loading);
        assertTrue(loading.isShowing());
        assertEquals(screen.getString(R.string.cleaning), ((TextView) loading.findViewById(R.id.lvd_tips)).getText().toString());
        Screens.idleUntil(() -> screen.getString(R.string.clean_success).equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog closes once the clean succeeds.
        assertFalse(loading.isShowing());
    }

    @Test
    public void theAccountLogsOutAfterItsConfirmation() {
        SignIn.logIn(SignIn.MOBILE, "123456");
        // The session is kept so the test can check that the server drops it.
        String session = LoginManager.getInstance().getSession();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.layoutModifyPass.getVisibility());
        assertEquals(View.VISIBLE, screen.mLogout.getVisibility());

        SignIn.click(screen.mLogout);
        // psd_right confirms the logout.
        SignIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.psd_right));
        Screens.idleUntil(screen::isFinishing);
        assertFalse(LoginManager.getInstance().isLogin());
        // Logging out ends the session on the server too, not only in LoginManager.
        assertNull(Screens.server().state().accountOf(session));
    }
}
