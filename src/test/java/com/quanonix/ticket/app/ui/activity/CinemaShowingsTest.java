/*
 * Checks the cinema-showings, film-to-cinemas and cinema-detail screens against the server's
 * seeded data. Screens are reached either through the home screen's cinemas tab, after the city
 * preferences are written, or by building an activity from a hand-made intent. Each navigation
 * step takes the intent the previous screen started and builds the next activity from it. Loading
 * is asynchronous, so each helper waits with Screens.idleUntil until the views it reads have
 * children. The server is started once for the whole class.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quanonix.ticket.app.ui.activity.SignIn.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.vModel.FilmSimpleVo;
import com.quanonix.ticket.biz.model.FilmSimpleMo;
import com.quanonix.ticket.common.storage.PreferenceStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A cinema's showings, a film's cinemas and a cinema's detail, on the stand-in server's seed.
 */
@RunWith(RobolectricTestRunner.class)
public class CinemaShowingsTest {
    /**
     * One Gson instance turns the seed's first film JSON into a FilmSimpleMo.
     */
    private static final Gson GSON = new Gson();

    /**
     * Starting the server before any test makes sure the seed and endpoints exist before the first
     * screen loads.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /**
     * Returns only when the schedules, activities and offers have all rendered. Tests can then
     * read each first child without racing the loaders.
     */
    private static SelectFilmShowActivity showings(Intent intent) {
        SelectFilmShowActivity activity = Robolectric.buildActivity(SelectFilmShowActivity.class, intent).setup().get();
        Screens.idleUntil(() -> activity.scheduleList.getChildCount() > 0 && activity.activityLayout.getChildCount() > 0
                && activity.offerLayout.getChildCount() > 0);
        return activity;
    }

    /** The home screen in Hangzhou, its cinemas tab: the row of that index tapped opens its showings. */
    private static SelectFilmShowActivity fromHome(int row) {
        // The city preferences decide which cinemas the home screen lists; city code 330100 yields
        // the three cinemas awaited below.
        PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("selectCityName ", "Hangzhou");
        prefs.putString("selectCityCode", "330100");
        prefs.putString("cityCode", "330100");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Switches the home screen to its cinemas tab, which loads lv_cinema.
        click(home.findViewById(R.id.layout_cinema));
        ListView cinemas = home.findViewById(R.id.lv_cinema);
        Screens.idleUntil(() -> cinemas.getCount() == 3);
        // performItemClick needs a row view, so a fresh one is taken from the adapter rather than
        // relying on laid-out children.
        cinemas.performItemClick(cinemas.getAdapter().getView(row, null, cinemas), row, row);
        // The tapped row starts the showings screen; its intent goes through the same waits as any
        // other showings screen.
        return showings(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Reads the text of the TextView with that id inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCinemasShowingsShowItsFilmsDatesSchedulesOffersAndActivities() {
        SelectFilmShowActivity activity = fromHome(0);
        assertEquals("West Lake Cinema", activity.tvHeaderName.getText().toString());
        // The gallery holds the cinema's three films; the selected first film is titled with its
        // rating in parentheses.
        assertEquals(3, activity.filmGallery.getAdapter().getCount());
        assertEquals("The Long Voyage (8.6)", activity.tvFilmName.getText().toString());
        // There are two date tabs, the first starting with "Today". Today's first schedule begins
        // at 00:00, which the next test relies on as a showing already past.
        assertEquals(2, activity.dateLayout.getChildCount());
        assertTrue(((TextView) activity.dateLayout.getChildAt(0)).getText().toString().startsWith("Today"));
        assertEquals("00:00", text(activity.scheduleList.getChildAt(0), R.id.tv_schedule_begin_time));
        assertEquals(View.VISIBLE, activity.tvBindCard.getVisibility());
        assertEquals("3D glasses: Free 3D glasses at the counter.", ((TextView) activity.offerLayout.getChildAt(0)).getText().toString());
        assertEquals("[Card offer] Member card offer", ((TextView) activity.activityLayout.getChildAt(0)).getText().toString());

        // Picking the second date reloads the schedules. Waiting for exactly three rows makes sure
        // the new day's list is read, not today's.
        click(activity.dateLayout.getChildAt(1));
        Screens.idleUntil(() -> activity.scheduleList.getChildCount() == 3);
        assertTrue(activity.dateLayout.getChildAt(1).isSelected());
        View row = activity.scheduleList.getChildAt(0);
        assertEquals("10:00", text(row, R.id.tv_schedule_begin_time));
        assertEquals("IMAX Hall", text(row, R.id.tv_schedule_hall_name));
        // This showing carries the card-offer tag and is still in the future, so its buy layout
        // stays enabled.
        assertEquals("Card offer", text(row, R.id.tv_schedule_special_tag));
        assertTrue(row.findViewById(R.id.layout_buy_ticket).isEnabled());

        // Selecting gallery item 1 switches the film; the wait passes only once the title shows
        // the second film with its 7.9 rating.
        activity.filmGallery.setSelection(1);
        Screens.idleUntil(() -> "City of Lights (7.9)".equals(activity.tvFilmName.getText().toString()));
    }

    @Test
    public void aShowingWhoseTimeHasPassedCannotBeBought() {
        // A 00:00 showing today has always begun by the time the test runs, so it shows the
        // stop-sell label and a disabled buy layout.
        SelectFilmShowActivity activity = fromHome(0);
        View past = activity.scheduleList.getChildAt(0);
        assertEquals("00:00", text(past, R.id.tv_schedule_begin_time));
        assertEquals(activity.getString(R.string.stop_sell), text(past, R.id.tv_buy_ticket));
        assertFalse(past.findViewById(R.id.layout_buy_ticket).isEnabled());

        // The click is answered with the stop-sell toast and starts no screen, so a past showing
        // cannot be bought.
        click(past.findViewById(R.id.layout_buy_ticket));
        assertEquals(activity.getString(R.string.schedule_stop_sell), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFilmsCinemasByDateOpenTheCinemasShowingsOfThatFilm() {
        // The film's cinema list is filtered by the chosen city code, so the code is set before
        // the screen loads.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString("selectCityCode", "330100");
        // The film extra is built from the first seeded film (id F1), in the same form the films
        // list passes it.
        FilmSimpleMo film = GSON.fromJson(Screens.server().state().seed().getAsJsonArray("films").get(0), FilmSimpleMo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCinemaShowActivtiy.class)
                .putExtra("film", new FilmSimpleVo(film));
        SelectCinemaShowActivtiy activity = Robolectric.buildActivity(SelectCinemaShowActivtiy.class, intent).setup().get();
        Screens.idleUntil(() -> activity.cinemaList.getChildCount() > 0);
        assertEquals("The Long Voyage", activity.tvHeaderName.getText().toString());
        // This film has three date tabs across its cinemas.
        assertEquals(3, activity.dateLayout.getChildCount());

        click(activity.dateLayout.getChildAt(1));
        // On the second date two cinemas remain. Row 1 shows its name in text1, and its address
        // followed by its first showing time in text2.
        Screens.idleUntil(() -> activity.cinemaList.getChildCount() == 2);
        View second = activity.cinemaList.getChildAt(1);
        assertEquals("Riverside Cinema", text(second, android.R.id.text1));
        assertEquals("88 River Street, Hangzhou  11:00", text(second, android.R.id.text2));

        // Tapping the cinema starts its showings with filmId "F1", so the showings screen opens on
        // that film rather than its first one.
        activity.cinemaList.performItemClick(second, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectFilmShowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("F1", started.getStringExtra("filmId"));
        SelectFilmShowActivity showings = showings(started);
        assertEquals("Riverside Cinema", showings.tvHeaderName.getText().toString());
        assertEquals("The Long Voyage (8.6)", showings.tvFilmName.getText().toString());
    }

    @Test
    public void aCinemasDetailShowsItsPlacePhoneRefundRuleAndPhotos() {
        // The detail is opened from West Lake Cinema's showings screen.
        SelectFilmShowActivity showings = fromHome(0);
        click(showings.findViewById(R.id.sfs_cinema_detail));
        CinemaDetailActivity detail = Robolectric.buildActivity(CinemaDetailActivity.class,
                shadowOf(showings).getNextStartedActivity()).setup().get();
        // cinemaDetailVo is set only once the detail has loaded, so the fields are read after
        // that.
        Screens.idleUntil(() -> detail.cinemaDetailVo != null);
        assertEquals("1 Lakeside Road, Hangzhou", detail.tvCinemaAddress.getText().toString());
        assertEquals("Ticket holders park free for three hours.", detail.tvBulletin.getText().toString());
        assertEquals(3, detail.layoutStills.getChildCount());
        assertEquals(2, detail.layoutOffers.getChildCount());

        // The phone is handed to the dialer with ACTION_DIAL and a tel: URI, not called directly.
        click(detail.tvCinemaPhone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000001", dial.getDataString());

        click(detail.tvCinemaAddress);
        // The map screen is built from the address click's intent and shows the cinema's
        // coordinates as text.
        CinemaMapActivity map = Robolectric.buildActivity(CinemaMapActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Longitude 120.1551, latitude 30.2741", map.tvCoordinates.getText().toString());

        click(detail.tvRefundRule);
        RefundTicketRuleActivity rule = Robolectric.buildActivity(RefundTicketRuleActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Tickets can be refunded up to two hours before the show, less a fee of 2 yuan.", rule.tvContent.getText().toString());

        click(detail.tvAllStills);
        // The all-stills link opens a grid of the same three stills. Tapping grid position 2 opens
        // the pager at it, and its indicator counts from one, giving "3 / 3".
        FilmStillsActivity grid = Robolectric.buildActivity(FilmStillsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        GridView stills = (GridView) grid.findViewById(R.id.fs_still_grid);
        assertEquals(3, stills.getAdapter().getCount());
        stills.performItemClick(stills.getChildAt(2), 2, 2);
        FilmStillsPagerActivity pager = Robolectric.buildActivity(FilmStillsPagerActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        assertEquals("3 / 3", ((TextView) pager.findViewById(R.id.fsp_indicator)).getText().toString());

        // A still tapped in the detail strip starts the pager with its zero-based position, so
        // child 1 passes 1.
        click(detail.layoutStills.getChildAt(1));
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getIntExtra("position", -1));
    }
}
