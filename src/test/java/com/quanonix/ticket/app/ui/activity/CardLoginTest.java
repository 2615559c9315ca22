/*
 * Drives the member-card login from start to finish under Robolectric. The login screen's card
 * link starts the card login. Its city picker and cinema picker are each built from the intent the
 * card screen started, and their result intents are handed back with receiveResult as if the
 * pickers had returned. After the card number and password are submitted, the card screen's result
 * code is passed to the login screen. The test then reads the outcome from the Ending given to
 * openLoginScreen and checks which account is logged in.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quanonix.ticket.Screens;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.storage.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Logging in with a member card: from the login screen, the city, then the cinema, then the card.
 */
@RunWith(RobolectricTestRunner.class)
public class CardLoginTest {

    /**
     * Runs after each test so that the login made here does not carry into the next test through
     * the LoginManager instance.
     */
    @After
    public void logOut() {
        SignIn.logOut();
    }

    @Test
    public void aCardOfTheChosenCinemaLogsInAsItsOwner() {
        // The Ending goes to the login screen, and ending.await() later returns the outcome the
        // login reports, here "success".
        SignIn.Ending ending = new SignIn.Ending();
        LoginActivity login = SignIn.openLoginScreen(ending);
        SignIn.click(login.tvCardLogin);
        // Robolectric records started activities instead of launching them. The intent is taken
        // from the shadow, and the card screen is built from it so that receiveResult can later
        // match this same intent.
        Intent cardIntent = shadowOf(login).getNextStartedActivity();
        CardLoginActivity card = Robolectric.buildActivity(CardLoginActivity.class, cardIntent).setup().get();

        SignIn.click(card.layoutSelectCity);
        Intent cityIntent = shadowOf(card).getNextStartedActivity();
        CardLoginSelectCityActivity cities = Robolectric.buildActivity(CardLoginSelectCityActivity.class, cityIntent).setup().get();
        // Waits for the city list to load from the server; the seed gives two cities, and row 0 is
        // Hangzhou.
        Screens.idleUntil(() -> cities.selectCityLv.getAdapter() != null && cities.selectCityLv.getChildCount() == 2);
        shadowOf(cities.selectCityLv).performItemClick(0);
        // Returns the picker's result intent as RESULT_OK against the request intent, which is how
        // the card screen fills tvCityName.
        shadowOf(card).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("Hangzhou", card.tvCityName.getText().toString());

        SignIn.click(card.layoutSelectCinema);
        Intent cinemaIntent = shadowOf(card).getNextStartedActivity();
        LoginCinemaChooseActivity cinemas = Robolectric.buildActivity(LoginCinemaChooseActivity.class, cinemaIntent).setup().get();
        Screens.idleUntil(() -> cinemas.listviewOptions.getChildCount() > 0);
        shadowOf(cinemas.listviewOptions).performItemClick(0);
        // The cinema picker writes the chosen cinema's link id to preferences itself, before its
        // result is delivered.
        assertEquals("1001", PreferenceStore.getInstance(cinemas).getString("cinemaLinkId"));
        shadowOf(card).receiveResult(cinemaIntent, Activity.RESULT_OK, shadowOf(cinemas).getResultIntent());
        assertEquals("West Lake Cinema", card.tvCinemaName.getText().toString());

        card.editCardNumber.setText("8800001");
        card.editCardPassword.setText("246810");
        SignIn.click(card.btnLogin);
        // The card screen finishes once the login call has returned, so its result code is only
        // read after that.
        Screens.idleUntil(card::isFinishing);
        // The login screen learns of the card login only through this result code; no data intent
        // is needed.
        shadowOf(login).receiveResult(cardIntent, shadowOf(card).getResultCode(), null);
        assertEquals("success", ending.await().result);
        assertTrue(login.isFinishing());
        // Logging in with card 8800001 yields the SignIn.MOBILE account as the logged-in owner.
        assertEquals(SignIn.MOBILE, LoginManager.getInstance().getAccount().mobile);
        // Drains pending main-looper tasks so that work queued by the finishing screens does not
        // run during the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
