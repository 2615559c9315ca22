/*
 * Checks the film detail, the paged comment list and comment writing against the server's seed.
 * Screens are started with a FilmSimpleVo "film" extra, made either from a seeded film or by
 * tapping the home screen's film list. Each helper waits with Screens.idleUntil until the data it
 * reads has loaded. Later steps check the target and extras of the intent each screen started, and
 * build the next activity only where its content is checked. Logging out after each test keeps the
 * comment-writing login from reaching other tests.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.quanonix.ticket.app.ui.activity.SignIn.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.vModel.FilmSimpleVo;
import com.quanonix.ticket.biz.model.FilmSimpleMo;
import com.quanonix.ticket.common.storage.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A film's detail, its comments and writing one, on the stand-in server's seed.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmScreensTest {

    /**
     * Undoes the login made by the comment-writing test.
     */
    @After
    public void logOut() {
        SignIn.logOut();
    }

    /** The film as the films tab hands it on: the seeded film, typed hot or coming. */
    private static FilmSimpleVo film(int index, String filmType) {
        // Parses the seeded film at that index and sets filmType the way the films tab would.
        FilmSimpleVo film = new FilmSimpleVo(new Gson().fromJson(Screens.server().state().seed().getAsJsonArray("films").get(index), FilmSimpleMo.class));
        film.filmType = filmType;
        return film;
    }

    private static <T extends Activity> T start(Class<T> screen, FilmSimpleVo film) {
        // Puts the film under the "film" key the film screens read.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("film", film)).setup().get();
    }

    private static FilmDetailActivity detail(FilmSimpleVo film) {
        FilmDetailActivity activity = start(FilmDetailActivity.class, film);
        // Returns once either the plot has loaded or the refresh layout shows, so the helper also
        // works for a film the server does not know.
        Screens.idleUntil(() -> activity.tvPlot.length() > 0 || activity.ifrRefreshLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String row(FilmCommentListActivity list, int position) {
        // Builds a fresh row from the adapter, so positions outside the laid-out rows can be read
        // too.
        View row = list.lvComments.getAdapter().getView(position, null, list.lvComments);
        return ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void aFilmsDetailShowsTheFilmItsStillsAndLatestCommentsAndBuysFromItsCinemas() {
        PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("selectCityName ", "Hangzhou");
        prefs.putString("selectCityCode", "330100");
        prefs.putString("cityCode", "330100");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ListView films = home.findViewById(R.id.lv_film);
        // The Hangzhou film list holds two films, and row 0 is film F1.
        Screens.idleUntil(() -> films.getCount() == 2);
        films.performItemClick(films.getAdapter().getView(0, null, films), 0, 0);
        FilmDetailActivity activity = Robolectric.buildActivity(FilmDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> activity.tvPlot.length() > 0);
        assertEquals("Adventure · USA · 128 min", activity.tvFilmInfo.getText().toString());
        assertEquals("Rating 8.6", activity.tvRating.getText().toString());
        assertEquals("2D / 3D / IMAX3D", activity.tvVersions.getText().toString());
        assertEquals("Cast: Tom Hart,Mia Chen", activity.tvActors.getText().toString());
        assertEquals(2, activity.layoutStills.getChildCount());
        assertEquals(3, activity.lvComments.getAdapter().getCount());
        assertEquals("All comments (12)", activity.tvMoreComment.getText().toString());

        // Buying starts the cinema choice with the same film, id F1.
        click(activity.btnBuyTicket);
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCinemaShowActivtiy.class.getName(), buy.getComponent().getClassName());
        assertEquals("F1", ((FilmSimpleVo) buy.getSerializableExtra("film")).getFilmId());

        // photoList carries both stills; tapping the second still opens the pager at position 1.
        click(activity.tvAllStills);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("photoList").size());
        click(activity.layoutStills.getChildAt(1));
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilmStillsPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("position", -1));

        click(activity.tvMoreComment);
        assertEquals(FilmCommentListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyHotAndPresaleFilmsCanBeBoughtAndAnUnknownFilmOffersARetry() {
        // Both films are typed coming, yet film 2 shows the buy button and film 3 hides it. The
        // film's own seed data therefore decides as well, not filmType alone.
        assertEquals(View.VISIBLE, detail(film(2, "filmTypeComing")).btnBuyTicket.getVisibility());
        assertEquals(View.GONE, detail(film(3, "filmTypeComing")).btnBuyTicket.getVisibility());

        // The id F9 is not in the seed, so the detail shows the not-found message; retrying fails
        // again and the refresh layout shows once more.
        FilmSimpleMo mo = new FilmSimpleMo();
        mo.filmId = "F9";
        FilmDetailActivity activity = detail(new FilmSimpleVo(mo));
        assertEquals(activity.getString(R.string.no_found_film_detail), activity.ifrErrorMessage.getText().toString());
        click(activity.ifrRefreshBt);
        Screens.idleUntil(() -> activity.ifrRefreshLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void allCommentsOfAFilmComeAPageAtATime() {
        // Comments arrive ten per page. The first page shows 10 rows, and load-more adds the
        // remaining 2 of 12 and hides itself.
        FilmCommentListActivity list = start(FilmCommentListActivity.class, film(0, "filmTypeHot"));
        Screens.idleUntil(() -> list.lvComments.getAdapter().getCount() == 10);
        assertEquals("A long trip, worth every minute.", row(list, 0));
        assertEquals(View.VISIBLE, list.tvLoadMore.getVisibility());

        click(list.tvLoadMore);
        Screens.idleUntil(() -> list.lvComments.getAdapter().getCount() == 12);
        assertEquals("Fine acting from Mia Chen.", row(list, 11));
        assertEquals(View.GONE, list.tvLoadMore.getVisibility());
    }

    @Test
    public void aWrittenCommentIsPostedAndShowsFirstInTheList() {
        // Logging in lets the comment be posted; film 1 starts with two comments.
        SignIn.logIn(SignIn.MOBILE, "123456");
        FilmCommentListActivity list = start(FilmCommentListActivity.class, film(1, "filmTypeHot"));
        Screens.idleUntil(() -> list.lvComments.getAdapter().getCount() == 2);
        click(list.btnWriteComment);
        Intent write = shadowOf(list).getNextStartedActivity();
        FilmCommentActivity comment = Robolectric.buildActivity(FilmCommentActivity.class, write).setup().get();

        // Submitting without a rating or text is refused with a toast and the screen stays open.
        click(comment.btnComment);
        assertEquals(comment.getString(R.string.film_comment_empty), ShadowToast.getTextOfLatestToast());

        comment.rbRating.setRating(4.5f);
        comment.etContent.setText("Saw it twice, loved it.");
        click(comment.btnComment);
        // After posting, the writer finishes with RESULT_OK. Passing that result back makes the
        // list reload with the new comment first.
        Screens.idleUntil(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());

        shadowOf(list).receiveResult(write, Activity.RESULT_OK, null);
        Screens.idleUntil(() -> list.lvComments.getAdapter().getCount() == 3);
        assertEquals("Saw it twice, loved it.", row(list, 0));
        View first = list.lvComments.getAdapter().getView(0, null, list.lvComments);
        // The author's mobile is shown with its middle four digits masked.
        assertEquals("138****8000", ((TextView) first.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void writingACommentWhileLoggedOutAsksForLoginFirst() {
        FilmDetailActivity activity = detail(film(0, "filmTypeHot"));
        // While logged out, the write button starts login through the application, and the detail
        // screen itself starts nothing.
        click(activity.btnWriteComment);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.quanonix.ticket.app.ui.activity.LoginActivity", login.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
