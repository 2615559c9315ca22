/*
 * Checks the home screen's city label, its film, cinema and mine tabs, and its city-switch prompt
 * under Robolectric. Before each test, Hangzhou (330100) is stored as the chosen city. Each test
 * then builds MainActivity through home, reads views by id and follows started activities through
 * the shadow. City and login changes are made outside the screen and picked up by pausing then
 * resuming the controller, after which the label shows the new value.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.vModel.AccountVo;
import com.quanonix.ticket.common.storage.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds the preference store the screen reads its city from; tests write to it directly to
     * steer the screen.
     */
    private PreferenceStore prefs;

    @Before
    public void storeHangzhou() {
        // Called only for its effect; the returned server is not kept here.
        Screens.server();
        prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("selectCityName ", "Hangzhou");
        prefs.putString("selectCityCode", "330100");
        // Clears the located city code; the last two tests set it to a differing or a matching
        // code to exercise the switch prompt.
        prefs.putString("cityCode", "");
    }

    @After
    public void logOut() {
        SignIn.logOut();
    }

    private static ActivityController<MainActivity> home() {
        // setup takes the activity through create, start and resume, so views and tabs are ready
        // on return.
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    /** The texts the list's rows show in the view of that id. */
    private static List<String> rows(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so every item is
            // read, not just the children laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void homeShowsTheCityItsTabsAndTakesANewCityOnReturn() {
        ActivityController<MainActivity> controller = home();
        MainActivity home = controller.get();
        TextView city = home.findViewById(R.id.tv_main_city);
        assertEquals("Hangzhou", city.getText().toString());
        // The film tab is the one selected when home opens.
        assertTrue(home.findViewById(R.id.layout_film).isSelected());

        home.findViewById(R.id.layout_cinema).performClick();
        assertTrue(home.findViewById(R.id.layout_cinema).isSelected());
        // Switching tabs swaps which list's parent is visible.
        assertEquals(View.VISIBLE, ((View) home.findViewById(R.id.lv_cinema).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) home.findViewById(R.id.lv_film).getParent()).getVisibility());

        city.performClick();
        // getNextStartedActivity also consumes the intent, so later checks see only newer starts.
        assertEquals(SelectCityActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        prefs.putString("selectCityName ", "Shanghai");
        prefs.putString("selectCityCode", "310100");
        // Pausing and resuming makes the screen read the stored city again, so the label turns to
        // Shanghai and the cinemas of 310100 load.
        controller.pause().resume();
        assertEquals("Shanghai", city.getText().toString());
        ListView cinemas = home.findViewById(R.id.lv_cinema);
        Screens.idleUntil(() -> rows(cinemas, R.id.tv_name).contains("Bund Cinema"));
    }

    @Test
    public void theFilmsTabShowsTheCitysFilmsShowingAndComing() {
        MainActivity home = home().get();
        ListView films = home.findViewById(R.id.lv_film);
        // Films arrive asynchronously; the wait ends when the showing list has both films.
        Screens.idleUntil(() -> films.getCount() == 2);
        assertEquals("The Long Voyage 2D,3D,IMAX3D", rows(films, R.id.tv_film_name_version).get(0));
        assertEquals("City of Lights 2D", rows(films, R.id.tv_film_name_version).get(1));

        home.findViewById(R.id.tv_film_coming).performClick();
        assertEquals(2, films.getCount());
        // Computed from today's date so the expected coming date matches whichever day the test
        // runs.
        String inTwoDays = java.time.LocalDate.now().plusDays(2).toString();
        assertEquals(home.getString(R.string.coming_show_time, inTwoDays), rows(films, R.id.tv_show_date).get(0));
    }

    @Test
    public void theCinemasTabShowsBannersAndCinemasAndABannerOpensItsPage() {
        MainActivity home = home().get();
        home.findViewById(R.id.layout_cinema).performClick();
        ListView cinemas = home.findViewById(R.id.lv_cinema);
        ViewGroup banners = home.findViewById(R.id.layout_banners);
        // The cinemas and the banners load separately, so the wait needs both counts.
        Screens.idleUntil(() -> cinemas.getCount() == 3 && banners.getChildCount() == 2);
        assertEquals("West Lake Cinema", rows(cinemas, R.id.tv_name).get(0));
        assertEquals(View.VISIBLE, banners.getVisibility());

        banners.getChildAt(0).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected link is taken from the seed's first Hangzhou banner rather than written
        // into the test.
        String url = Screens.server().state().seed().getAsJsonObject("banners").getAsJsonArray("330100")
                .get(0).getAsJsonObject().get("linkUrl").getAsString();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        web.findViewById(R.id.ihb_bt_back).performClick();
        // The header's back button finishes the web screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void theMineTabLogsInThenShowsTheAccountsNameItsPersonalInfoAndTheSettings() {
        // Logs out first so the mine tab starts showing the login prompt.
        SignIn.logOut();
        ActivityController<MainActivity> controller = home();
        MainActivity home = controller.get();
        home.findViewById(R.id.layout_mine).performClick();
        TextView name = home.findViewById(R.id.tv_user_name);
        assertEquals(home.getString(R.string.user_login), name.getText().toString());

        name.performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, SignIn.startedByApp()).setup().get();
        login.editPhoneNum.setText(SignIn.MOBILE);
        login.editPassword.setText("123456");
        login.btnLogin.performClick();
        // Logging in is asynchronous; the tab's name turns to the account's name once it
        // completes.
        Screens.idleUntil(() -> "Tester".equals(name.getText().toString()));

        home.findViewById(R.id.tv_user_info).performClick();
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(SignIn.MOBILE, ((AccountVo) info.getSerializableExtra("accountVo")).getMobile());

        home.findViewById(R.id.tv_user_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // logged out in the settings: the tab offers the login again on return
        SignIn.logOut();
        controller.pause().resume();
        // After the resume, the tab reads the logged-out state and offers login again.
        assertEquals(home.getString(R.string.user_login), name.getText().toString());
    }

    @Test
    public void whenTheLocatedCityDiffersTheHomeOffersToChooseAgain() {
        prefs.putString("cityCode", "310100");
        MainActivity home = home().get();
        // A located code of 310100 differs from the stored 330100, so the switch prompt shows at
        // once.
        assertEquals(home.getString(R.string.main_switch_city_tip), OrderScreens.switchDialogText());
        OrderScreens.clickSwitchDialog(R.id.psd_left);
        assertEquals(SelectCityActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noSwitchPromptWhileTheLocatedCityIsTheStoredOne() {
        prefs.putString("cityCode", "330100");
        home().get();
        // An empty text means no switch dialog was shown.
        assertEquals("", OrderScreens.switchDialogText());
    }
}
