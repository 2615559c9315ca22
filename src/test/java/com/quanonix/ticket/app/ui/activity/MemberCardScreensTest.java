/*
 * Robolectric tests that drive the member-card screens as the seeded account and check what they
 * show against the server's card and order stores, which the tests also read and change directly.
 * Each test signs in through CardScreens before it runs and signs out after it. The server is
 * shared across tests, so any test that rebinds, unbinds or re-passwords a card puts the old value
 * back in a finally block, and later tests rely on that. Most screen work answers asynchronously,
 * so Screens.idleUntil waits for a visible result before the test asserts.
 */
package com.quanonix.ticket.app.ui.activity;

import static com.quanonix.ticket.app.ui.activity.SignIn.MOBILE;
import static com.quanonix.ticket.app.ui.activity.CardScreens.clickThrough;
import static com.quanonix.ticket.app.ui.activity.CardScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.common.storage.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import billing.ThirdPartyBilling;
import ticketserver.MemberCardStore;
import ticketserver.OrderStore;

/** The member-card screens of the seeded account, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardScreensTest {

    /**
     * Runs before each test so every screen opens as MOBILE, the account whose cards the
     * assertions compare with.
     */
    @Before
    public void logIn() {
        CardScreens.logIn();
    }

    /**
     * Ends the session so the next test's login starts from a signed-out state.
     */
    @After
    public void logOut() {
        CardScreens.logOut();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, or NullPointerException if the screen
     * has no view with that id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theMineTabsCardsShowTheAccountsCardsAndABlockedOneAsksNoPassword() {
        // The selected city is stored before MainActivity is built, so its setup reads a city.
        PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("selectCityName ", "Hangzhou");
        prefs.putString("selectCityCode", "330100");
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        home.findViewById(R.id.layout_mine).performClick();
        home.findViewById(R.id.tv_user_cards).performClick();
        MemberCardListActivity list = CardScreens.cardList(shadowOf(home).getNextStartedActivity());
        ListView cards = list.findViewById(R.id.amcl_member_card_list);
        // The list can carry footer views, so they are subtracted to leave only card rows, which
        // must match the server's card count for the account.
        assertEquals(server().cards().cardsOf(MOBILE).size(), cards.getCount() - cards.getFooterViewsCount());
        // Only the class of the started intent is checked; the bind screen itself is never built
        // here.
        list.findViewById(R.id.ihwrt_right_tv).performClick();
        assertEquals(MemberCardBindActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Card 8800004's dialog has no password field at all, while card 8800001's dialog shows
        // one.
        CardScreens.tapCard(list, "8800004");
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.impl_password));
        CardScreens.tapCard(list, "8800001");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.impl_password).isShown());
    }

    @Test
    public void aWrongCardPasswordOpensNothing() {
        MemberCardListActivity list = CardScreens.cardList();
        CardScreens.tapCard(list, "8800001");
        CardScreens.enterPassword("000000");
        // The loading dialog with this message ends when the server has answered, so the toast can
        // only be checked after that.
        Screens.idleUntil(() -> CardScreens.loadingEnded("Opening the card…"));
        assertEquals("the card's password is wrong", ShadowToast.getTextOfLatestToast());
        // No started activity means the wrong password opened no detail screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aCountCardsDetailShowsItsShowsAndUnbindingTakesItOffTheList() {
        // openCard taps card 8800002 and enters its password; as a count card, its detail labels
        // the balance in shows and disables recharge.
        MemberCardDetailActivity detail = CardScreens.openCard("8800002", "135790");
        assertEquals("Riverside Cinema-8800002", text(detail, R.id.ihwrt_tv_name));
        assertEquals("Shows left", text(detail, R.id.acmd_balance_lab));
        assertEquals("Non-rechargeable card", text(detail, R.id.amcd_member_card_type_tv));
        assertFalse(detail.findViewById(R.id.amcd_recharge_bt).isEnabled());

        detail.findViewById(R.id.acmd_unbind_layout).performClick();
        // psd_left confirms the unbind in the dialog that pops up.
        ShadowDialog.getLatestDialog().findViewById(R.id.psd_left).performClick();
        // The card is fetched before the wait so the finally block can restore it even if the wait
        // or an assert fails.
        JsonObject card = server().cards().card("8800002");
        try {
            Screens.idleUntil(detail::isFinishing);
            // Unbinding sets ownerMobile to an empty string rather than removing it, so
            // cardsOf(MOBILE) no longer lists the card.
            assertEquals("", card.get("ownerMobile").getAsString());
            assertFalse(server().cards().cardsOf(MOBILE).contains(card));
        } finally {
            // Rebinding to MOBILE restores the seeded state that other tests expect for 8800002.
            server().cards().set(card, "ownerMobile", MOBILE);
        }
    }

    @Test
    public void recordsShowRechargesFirstAndEachTabHasItsOwnEmptyMessage() throws Exception {
        MemberCardDetailActivity detail = CardScreens.openCard("8800002", "135790");
        MemberCardRecordActivity records = clickThrough(detail,
                detail.findViewById(R.id.acmd_recharge_consume_record_layout), MemberCardRecordActivity.class);
        ListView rows = records.findViewById(R.id.amcr_list);
        TextView empty = records.findViewById(R.id.amcr_empty);
        // The adapter is set only when the first records response arrives, so the empty message is
        // read after that.
        Screens.idleUntil(() -> rows.getAdapter() != null);
        assertEquals("8800002", text(records, R.id.amcr_card_no));
        assertEquals("No recharges yet", empty.getText().toString());

        // Adds a zero consume record straight on the server, so the consume tab, which loads on
        // the click below, has at least one row.
        server().cards().consume(server().cards().card("8800002"), 0, "test");
        records.findViewById(R.id.amcr_consume_tab).performClick();
        Screens.idleUntil(() -> rows.getAdapter().getCount() > 0);
        assertTrue(((String) rows.getAdapter().getItem(0)).endsWith("balance ￥0"));
        // Switching back shows the recharge tab's own empty text again, not the consume rows.
        records.findViewById(R.id.amcr_recharge_tab).performClick();
        assertEquals("No recharges yet", empty.getText().toString());
    }

    @Test
    public void bindingFromACinemasPromptTakesItsFieldsAndRefusesAWrongPassword() {
        PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("selectCityName ", "Hangzhou");
        prefs.putString("selectCityCode", "330100");
        // The showings screen's bind-card prompt fills the bind screen's city and cinema from the
        // showings' cinema.
        SelectFilmShowActivity showings = CardScreens.showings();
        MemberCardBindActivity bind = clickThrough(showings, showings.tvBindCard, MemberCardBindActivity.class);
        assertEquals("Hangzhou", text(bind, R.id.amcb_city_tv));
        assertEquals("West Lake Cinema", text(bind, R.id.amcb_cinema_tv));
        bind.findViewById(R.id.amcb_cinema_layout).performClick();
        // The cinema picker starts asynchronously, so the test waits for its intent before taking
        // it.
        Screens.idleUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent choose = shadowOf(bind).getNextStartedActivity();
        SelectItemActivity cinemas = Robolectric.buildActivity(SelectItemActivity.class, choose).setup().get();
        ListView rows = cinemas.findViewById(R.id.asi_list);
        // Row 0 is picked and the picker's result intent is then handed back by hand, because
        // activities built separately by Robolectric do not pass results to each other.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        shadowOf(bind).receiveResult(choose, Activity.RESULT_OK, shadowOf(cinemas).getResultIntent());
        assertEquals("West Lake Cinema", text(bind, R.id.amcb_cinema_tv));

        ((EditText) bind.findViewById(R.id.amcb_card_number)).setText("8800003");
        ((EditText) bind.findViewById(R.id.amcb_password)).setText("000000");
        bind.findViewById(R.id.amcb_bind_bt).performClick();
        // The missing name is refused with a toast right after the click, before any request.
        assertEquals("Please enter the holder's name", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.amcb_name)).setText("Walk-in");
        ((EditText) bind.findViewById(R.id.amcb_id_card)).setText("330101199001011234");
        ((EditText) bind.findViewById(R.id.amcb_mobile)).setText(MOBILE);
        bind.findViewById(R.id.amcb_bind_bt).performClick();
        // With every field filled, the request reaches the server, which refuses password 000000.
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("password is wrong"));

        ((EditText) bind.findViewById(R.id.amcb_password)).setText("111222");
        bind.findViewById(R.id.amcb_bind_bt).performClick();
        // The finally block clears ownerMobile back to empty, so card 8800003 can be bound again
        // by a later run.
        JsonObject card = server().cards().card("8800003");
        try {
            Screens.idleUntil(bind::isFinishing);
            assertEquals(MOBILE, card.get("ownerMobile").getAsString());
        } finally {
            server().cards().set(card, "ownerMobile", "");
        }
    }

    /**
     * Opens card 8800001's detail, taps recharge, and returns only after the pay tools list has an
     * adapter, that is, once the screen has loaded.
     */
    private static MemberCardRecharegeActivity recharge() {
        MemberCardDetailActivity detail = CardScreens.openCard("8800001", "246810");
        MemberCardRecharegeActivity recharge = clickThrough(detail, detail.findViewById(R.id.amcd_recharge_bt),
                MemberCardRecharegeActivity.class);
        ListView tools = recharge.findViewById(R.id.amcrg_pay_list);
        Screens.idleUntil(() -> tools.getAdapter() != null);
        return recharge;
    }

    @Test
    public void aRechargePaidByATestShowsTheNewBalanceAndAnUnpaidOneStaysUnpaid() {
        JsonObject card = server().cards().card("8800001");
        // The balance is in fen, so the ￥50 option later adds 5000 to it.
        long balance = MemberCardStore.balance(card);
        MemberCardRecharegeActivity recharge = recharge();
        assertEquals("￥50", text(recharge, R.id.amcrg_amount_1));
        recharge.findViewById(R.id.amcrg_amount_1).performClick();
        recharge.findViewById(R.id.amcrg_pay_bt).performClick();
        Screens.idleUntil(() -> CardScreens.loadingEnded("Recharging…"));
        // The newest order of the account is the card recharge; with no billing answer set, it
        // stays unpaid.
        assertEquals(OrderStore.CARD_RECHARGE, server().orders().ofAccount(MOBILE).get(0).kind);
        assertEquals(OrderStore.UNPAID, server().orders().ofAccount(MOBILE).get(0).status());
        assertNull(shadowOf(recharge).getNextStartedActivity());
        // An unpaid recharge leaves the balance unchanged and starts no result screen.
        assertEquals(balance, MemberCardStore.balance(card));

        // From here the billing marks orders paid through markPaid; setting the answer back to
        // null in finally keeps other tests' payments unpaid.
        ThirdPartyBilling.answerPaid(server().orders()::markPaid);
        try {
            recharge.findViewById(R.id.amcrg_pay_bt).performClick();
            Screens.idleUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        } finally {
            ThirdPartyBilling.answerPaid(null);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
        MemberCardRechargeSuccessActivity result = Robolectric.buildActivity(MemberCardRechargeSuccessActivity.class,
                shadowOf(recharge).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> text(result, R.id.amcrs_balance).length() > 0);
        assertEquals("Recharged ￥50", text(result, R.id.amcrs_message));
        // A paid ￥50 recharge adds 5000 fen; for example, a balance of 10000 becomes 15000.
        assertEquals(balance + 5000, MemberCardStore.balance(card));
        assertEquals("￥" + NumberFormatter.getInstance().formatFenString(String.valueOf(balance + 5000)),
                text(result, R.id.amcrs_balance));
    }

    @Test
    public void typedAmountsBelowTheMinimumOrAboveTheMaximumAreRefused() {
        MemberCardRecharegeActivity recharge = recharge();
        EditText amount = recharge.findViewById(R.id.amcrg_amount_etv);
        // Both bounds are checked before any request, so each toast can be read right after its
        // click.
        amount.setText("10");
        recharge.findViewById(R.id.amcrg_pay_bt).performClick();
        assertEquals("The amount is below the card's minimum", ShadowToast.getTextOfLatestToast());
        amount.setText("60000");
        recharge.findViewById(R.id.amcrg_pay_bt).performClick();
        assertEquals("The amount must be below ￥50000", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailsPasswordButtonChangesTheCardsPasswordWhichTheDetailThenUses() {
        MemberCardDetailActivity detail = CardScreens.openCard("8800001", "246810");
        // On the detail screen, the title's right text opens the password screen.
        MemberCardPasswordActivity password = clickThrough(detail, detail.findViewById(R.id.ihwrt_right_tv),
                MemberCardPasswordActivity.class);
        ((EditText) password.findViewById(R.id.amcp_old_password)).setText("246810");
        ((EditText) password.findViewById(R.id.amcp_new_password)).setText("864200");
        password.findViewById(R.id.amcp_ensure_bt).performClick();
        JsonObject card = server().cards().card("8800001");
        try {
            Screens.idleUntil(password::isFinishing);
            assertEquals("864200", card.get("password").getAsString());
            // Hands the password screen's result back to the detail; the unbind that follows
            // checks that the detail then works with the new password.
            shadowOf(detail).receiveResult(password.getIntent(), shadowOf(password).getResultCode(),
                    shadowOf(password).getResultIntent());
            detail.findViewById(R.id.acmd_unbind_layout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.psd_left).performClick();
            Screens.idleUntil(detail::isFinishing);
            assertEquals("", card.get("ownerMobile").getAsString());
        } finally {
            // Password and owner are both restored, so other tests can open card 8800001 with
            // 246810.
            server().cards().set(card, "password", "246810");
            server().cards().set(card, "ownerMobile", MOBILE);
        }
    }
}
