/*
 * Checks how the app starts. The launcher intent opens the splash, which after its delay goes to
 * the home screen when a city is stored, and otherwise to the guide or the city choice. The
 * advertisement offered by the server is stored on one launch and shown on the next. The guide's
 * last page starts the city choice. launch builds the splash from the real launcher intent, and
 * next advances the looper's clock until the splash starts a screen. The stored preferences decide
 * the route, so each test sets the keys it relies on.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.os.Looper;

import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.base.AppSettings;
import com.quanonix.ticket.common.storage.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Uses the application context, so the screens under test read the same stored values.
     */
    private final PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());

    /** Starts the app from the manifest's launcher intent, as a phone does. */
    private static WelcomeActivity launch() {
        Screens.server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms that the manifest makes the splash the launcher screen.
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    /** Lets the splash's time run until it opens the next screen. */
    private static Intent next(WelcomeActivity splash) {
        Screens.idleUntil(() -> {
            // The splash's delay runs on the main looper's clock, so each check moves that clock
            // 200 ms until a start is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withACityStoredTheLaunchEndsOnTheHomeScreen() {
        // With a city code stored, the splash skips the first-use path; the name key has a
        // trailing space.
        prefs.putString("selectCityName ", "Hangzhou");
        prefs.putString("selectCityCode", "330100");
        Intent home = next(launch());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("Hangzhou", ((TextView) main.findViewById(R.id.tv_main_city)).getText().toString());
    }

    @Test
    public void onFirstUseTheSplashGoesToTheGuideOrWithoutItToTheCityChoice() {
        // An empty city code counts as first use, and the guide is told so through skipSource.
        prefs.putString("selectCityCode", "");
        Intent guide = next(launch());
        assertEquals(AppGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("firstUse", guide.getStringExtra("skipSource"));

        // Setting showGuide to N turns the guide off, so the splash goes straight to the city
        // choice; the finally block puts Y back for later tests.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).showGuide = "N";
        try {
            assertEquals(SelectCityActivity.class.getName(), next(launch()).getComponent().getClassName());
        } finally {
            AppSettings.getInstance(RuntimeEnvironment.getApplication()).showGuide = "Y";
        }
    }

    @Test
    public void theAdvertisementIsStoredAndShownWithItsImageAtTheNextLaunch() {
        // Clears the stored URL so the first launch has to fetch it; the expected imgUrl comes
        // from the server's seed.
        prefs.putString("advertisementImageUrl ", "");
        String imgUrl = Screens.server().state().seed().getAsJsonObject("advertisement").get("imgUrl").getAsString();
        launch();
        Screens.idleUntil(() -> imgUrl.equals(prefs.getString("advertisementImageUrl ")));

        WelcomeActivity splash = launch();
        // Three seconds on the looper's clock let the second splash swap its welcome image for the
        // stored advertisement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ImageView ad = splash.findViewById(R.id.iv_ad_page);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.iv_welcome_page).getVisibility());
        Screens.idleUntil(() -> ad.getDrawable() != null);
        // After showing the advertisement, the splash still goes on to the next screen.
        next(splash);
    }

    @Test
    public void theGuidesLastPageStartsTheCityChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppGuideActivity.class).putExtra("skipSource", "firstUse");
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class, intent).setup().get();
        ViewPager pages = guide.findViewById(R.id.ScrollLayout);
        View start = guide.findViewById(R.id.startNow);
        // The guide has three pages, and the start button stays hidden until the last one.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());

        ((ViewGroup) guide.findViewById(R.id.llayout)).getChildAt(2).performClick();
        // Tapping the third indicator above jumps to page 2, the last, which shows the start
        // button.
        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // The start button passes skipSource on to the city choice and closes the guide.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("firstUse", next.getStringExtra("skipSource"));
        assertTrue(guide.isFinishing());
    }
}
