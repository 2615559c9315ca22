package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.common.init.AppInitializer;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.login.service.LoginService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void itSetsUpTheRequestLibraryAndLogsInAndOut() {
        SignIn.logIn("13800138000", "123456");
        String session = LoginManager.getInstance().getSession();
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity screen = controller.get();
        assertNotNull(ShawshankServiceManager.getShawshankService(LoginService.class.getName()));

        click(screen, R.id.test_logout);
        Screens.idleUntil(() -> screen.getString(R.string.logout_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(Screens.server().state().accountOf(session));

        click(screen, R.id.test_login);
        assertEquals(LoginActivity.class.getName(), SignIn.startedByApp().getComponent().getClassName());
        // A later test's logout must not reach this screen's listener.
        controller.destroy();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void thePushButtonsBindAndUnbindTheAliasTyped() throws Exception {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        Field field = AppInitializer.class.getDeclaredField("aliases");
        field.setAccessible(true);
        Map<String, Set<String>> aliases = (Map<String, Set<String>>) field.get(AppInitializer.getInstance());
        screen.mTextInputUserId.setText("alias-7");
        click(screen, R.id.test_push_login);
        assertTrue(aliases.get("YKSE_USER").contains("alias-7"));
        click(screen, R.id.test_push_logout);
        assertFalse(aliases.get("YKSE_USER").contains("alias-7"));
    }
}
