/*
 * Follows a member card from the card list's footer through the apply form, its pickers, the
 * confirm screen and payment. It also opens an activity detail from a cinema's showings. Before
 * each test, the account is logged in through CardScreens and Hangzhou is stored, which the apply
 * screen shows as its location. choose plays the picker round trip by hand: it builds the
 * SelectItemActivity from the started intent, clicks a row and hands that screen's result intent
 * back to the apply screen. Server effects are read through CardScreens.server().
 */
package com.quanonix.ticket.app.ui.activity;

import static com.quanonix.ticket.app.ui.activity.SignIn.MOBILE;
import static com.quanonix.ticket.app.ui.activity.CardScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.common.storage.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import billing.ThirdPartyBilling;
import ticketserver.OrderStore;

/** Applying for a member card from the card list, and an activity's detail. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardApplyTest {

    @Before
    public void logInInHangzhou() {
        CardScreens.logIn();
        PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("selectCityName ", "Hangzhou");
        prefs.putString("selectCityCode", "330100");
    }

    @After
    public void logOut() {
        CardScreens.logOut();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The apply screen, opened with the footer button of the card list. */
    private static MemberCardApplyActivity applyScreen() {
        MemberCardListActivity list = CardScreens.cardList();
        ListView cards = list.findViewById(R.id.amcl_member_card_list);
        // The footer is the adapter's last item; its first child is the apply button.
        ViewGroup footer = (ViewGroup) cards.getAdapter().getView(cards.getCount() - 1, null, cards);
        return CardScreens.clickThrough(list, footer.getChildAt(0), MemberCardApplyActivity.class);
    }

    /** Clicks the row, then picks that item on the single-choice screen it opens. */
    private static void choose(MemberCardApplyActivity apply, int rowId, int item) {
        apply.findViewById(rowId).performClick();
        // The click may start the picker only after a load, hence the wait before taking the
        // intent.
        Screens.idleUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent choose = shadowOf(apply).getNextStartedActivity();
        SelectItemActivity items = Robolectric.buildActivity(SelectItemActivity.class, choose).setup().get();
        ListView rows = items.findViewById(R.id.asi_list);
        rows.performItemClick(rows.getAdapter().getView(item, null, rows), item, item);
        // receiveResult delivers the picker's result to the apply screen as if the picker had
        // finished.
        shadowOf(apply).receiveResult(choose, Activity.RESULT_OK, shadowOf(items).getResultIntent());
    }

    /**
     * The same password goes into both fields, so only the password rules decide whether the form
     * is accepted.
     */
    private static void fill(MemberCardApplyActivity apply, String password) {
        ((EditText) apply.findViewById(R.id.mca_pass_etv)).setText(password);
        ((EditText) apply.findViewById(R.id.mca_ensure_pass_etv)).setText(password);
        ((EditText) apply.findViewById(R.id.mca_phone)).setText(MOBILE);
        ((EditText) apply.findViewById(R.id.mca_id)).setText("330101199001011234");
        ((EditText) apply.findViewById(R.id.mca_name)).setText("Tester");
    }

    @Test
    public void aCardAppliedForIsPaidByATestAndShowsInTheList() {
        MemberCardApplyActivity apply = applyScreen();
        assertEquals("Hangzhou", text(apply, R.id.mca_location_tv));
        choose(apply, R.id.mca_cinema_layout, 0);
        assertEquals("West Lake Cinema", text(apply, R.id.mca_cinema_tv));
        choose(apply, R.id.mca_type_layout, 1);
        // The grade's details load after the type is picked; the minimum amount filling in marks
        // that.
        Screens.idleUntil(() -> text(apply, R.id.mca_card_minIn_amt).length() > 0);
        assertEquals("Silver value card", text(apply, R.id.mca_type_tv));
        assertEquals("￥50", text(apply, R.id.mca_card_minIn_amt));
        assertEquals("12 months", text(apply, R.id.mca_card_effective_months));
        fill(apply, "135246");
        MemberCardConfirmOrderActivity confirm = CardScreens.clickThrough(apply, apply.findViewById(R.id.mca_ensure),
                MemberCardConfirmOrderActivity.class);
        ListView tools = confirm.findViewById(R.id.amcco_pay_method_list);
        Screens.idleUntil(() -> tools.getAdapter() != null);
        assertEquals("￥60", text(confirm, R.id.amcco_total));
        // every pay tool's row shows at its full height
        assertEquals(3 * 48 + 2 * tools.getDividerHeight(), tools.getLayoutParams().height);
        tools.performItemClick(tools.getAdapter().getView(0, null, tools), 0, 0);

        confirm.findViewById(R.id.amcco_ensure_bt).performClick();
        // Placing the order shows a loading message; its end means the order exists on the server.
        Screens.idleUntil(() -> CardScreens.loadingEnded("Placing the order…"));
        OrderStore.Order order = server().orders().ofAccount(MOBILE).get(0);
        assertEquals(OrderStore.CARD_APPLY, order.kind);
        assertEquals(OrderStore.UNPAID, order.status());
        String cardNumber = order.details.get("cardNumber").getAsString();
        // The order carries a card number, but the card is created only once the order is paid.
        assertNull(server().cards().card(cardNumber));

        // Billing answers paid by marking the order paid; the finally block resets it so other
        // tests are not paid automatically.
        ThirdPartyBilling.answerPaid(server().orders()::markPaid);
        try {
            confirm.findViewById(R.id.amcco_ensure_bt).performClick();
            Screens.idleUntil(confirm::isFinishing);
        } finally {
            ThirdPartyBilling.answerPaid(null);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        JsonObject card = server().cards().card(cardNumber);
        try {
            assertEquals(MOBILE, card.get("ownerMobile").getAsString());
            // The new card holds 5000 cents, the ￥50 minimum shown for the silver card.
            assertEquals("5000", card.get("balance").getAsString());
            CardScreens.tapCard(CardScreens.cardList(), cardNumber);
        } finally {
            // Clearing the owner keeps this card out of the account's list in later tests.
            server().cards().set(card, "ownerMobile", "");
        }
    }

    @Test
    public void theDetailOfAGradeLeftWhileItLoadedIsNotTheOneAppliedWith() {
        MemberCardApplyActivity apply = applyScreen();
        choose(apply, R.id.mca_cinema_layout, 0);
        choose(apply, R.id.mca_type_layout, 1);
        Screens.idleUntil(() -> text(apply, R.id.mca_card_minIn_amt).length() > 0);
        synchronized (server().cards()) { // the server answers for the gold card once silver is chosen again
            choose(apply, R.id.mca_type_layout, 0);
            // Idling between picks lets the gold request go out before silver is picked again.
            shadowOf(Looper.getMainLooper()).idle();
            choose(apply, R.id.mca_type_layout, 1);
        }
        // The presenter and its detailCache are private, so they are read by reflection.
        Object presenter = ReflectionHelpers.getField(apply, "presenter");
        // Two cached details mean the late gold answer has arrived too.
        Screens.idleUntil(() -> ReflectionHelpers.<Map<?, ?>>getField(presenter, "detailCache").size() == 2);
        fill(apply, "135246");
        MemberCardConfirmOrderActivity confirm = CardScreens.clickThrough(apply, apply.findViewById(R.id.mca_ensure),
                MemberCardConfirmOrderActivity.class);
        // The confirmation shows silver's ￥50 even though the gold detail arrived last.
        assertEquals("￥50", text(confirm, R.id.amcco_member_card_min));
    }

    @Test
    public void aTooSimplePasswordIsRefused() {
        MemberCardApplyActivity apply = applyScreen();
        fill(apply, "123456");
        apply.findViewById(R.id.mca_ensure).performClick();
        assertEquals("The password is too simple", ShadowToast.getTextOfLatestToast());
        // No screen was started, so the form stays on the apply screen.
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    @Test
    public void anActivityOfACinemasShowingsShowsItsDetailAndLeadsToApplyingAtTheCinema() {
        SelectFilmShowActivity showings = CardScreens.showings();
        ActivityDetailActivity detail = CardScreens.clickThrough(showings, showings.activityLayout.getChildAt(0),
                ActivityDetailActivity.class);
        // The detail loads asynchronously; a non-null activityDetail marks that its texts are set.
        Screens.idleUntil(() -> detail.activityDetail != null);
        assertEquals("Member card offer", text(detail, R.id.tv_header_name));
        assertEquals("Card offer", text(detail, R.id.tv_activity_info_header));
        assertEquals("Members pay the card price for tickets and snacks.", text(detail, R.id.tv_activity_info));
        assertEquals("Apply for or bind a card", text(detail, R.id.tv_apply_or_bind_card));

        detail.findViewById(R.id.tv_apply_or_bind_card).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MemberCardApplyActivity.class.getName(), next.getComponent().getClassName());
        // The cinema passed on is the one of the showings, with link id 1001.
        assertEquals("1001", ((CinemaVo) next.getSerializableExtra(IntentKeys.selectCinema)).getCinemaLinkId());
        MemberCardApplyActivity apply = Robolectric.buildActivity(MemberCardApplyActivity.class, next).setup().get();
        // The apply screen opens with that cinema already filled in.
        assertEquals("West Lake Cinema", text(apply, R.id.mca_cinema_tv));
    }
}
