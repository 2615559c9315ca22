/*
 * Drives the goods screens under Robolectric and checks both what they show and what the server
 * state records. Each test builds a GoodsListActivity and raises counts with the plus buttons of
 * its rows. It then follows the intents each screen starts into the confirmation, pay-result, seat
 * or recharge screens. The helpers chain: goods waits for the rows, row finds a row by its shown
 * name, plus and count act on that row, confirm presses buy and builds the confirmation, and
 * payWith works that screen's pay-tool selector. Every test runs between OrderScreens.logIn and
 * SignIn.logOut.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.LockSeatsVo;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ticketserver.MemberCardStore;
import ticketserver.OrderStore;
import ticketserver.ServerState;

/**
 * Goods: alone from a cinema's detail, through the goods order's confirmation (the phone for the SMS,
 * a pay tool, the card's balance), or with the tickets of locked seats; on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoodsOrderTest {
    /**
     * Read from Screens.server() whenever a test instance is built; JUnit builds a new instance
     * for each test method.
     */
    private final ServerState server = Screens.server().state();

    @Before
    public void logIn() {
        OrderScreens.logIn();
    }

    @After
    public void logOut() {
        SignIn.logOut();
    }

    /** The goods screen of that intent, once the server's goods show. */
    static GoodsListActivity goods(Intent intent) {
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        // Waits until the list holds more than one child view, taken as the sign that the server's
        // goods are bound; calling row before this would throw.
        Screens.idleUntil(() -> goods.goodListExpandableListView.getChildCount() > 1);
        return goods;
    }

    /** The goods list of the cinema, bought alone. */
    private static GoodsListActivity goodsAlone() {
        return goods(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra(IntentKeys.selectCinema, OrderScreens.westLake()));
    }

    /** The shown row of that goods. */
    static View row(GoodsListActivity goods, String name) {
        ExpandableListView list = goods.goodListExpandableListView;
        // Only the children currently laid out are searched, so the tall h2000dp screen set in
        // @Config is what gives every goods row room to appear.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView goodName = list.getChildAt(i).findViewById(R.id.apci_good_name);
            // Children without the name view are skipped by the null check instead of failing the
            // cast or the compare.
            if (goodName != null && name.equals(goodName.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Throws rather than returning null, so a missing or misnamed goods fails at the lookup
        // with its name in the message.
        throw new AssertionError("no row " + name);
    }

    /**
     * Each click looks the row up again. The screen may refuse a click, so the shown count can end
     * below times: three clicks on Hot dog leave 2.
     */
    static void plus(GoodsListActivity goods, String name, int times) {
        for (int i = 0; i < times; i++) {
            SignIn.click(row(goods, name).findViewById(R.id.acpi_good_plus_bt));
        }
    }

    /**
     * Reads the count text shown on that row, such as "2" after two accepted clicks.
     */
    private static String count(GoodsListActivity goods, String name) {
        return ((TextView) row(goods, name).findViewById(R.id.acpi_good_select_quality_text)).getText().toString();
    }

    /** The goods order's confirmation that the goods screen opens, once its prices show. */
    private static ConfirmGoodOrderActivity confirm(GoodsListActivity goods) {
        SignIn.click(goods.posBuyBt);
        // next returns the intent the goods screen started; checking its class makes a wrong
        // destination fail here instead of while building the confirmation.
        Intent intent = OrderScreens.next(goods);
        assertEquals(ConfirmGoodOrderActivity.class.getName(), intent.getComponent().getClassName());
        ConfirmGoodOrderActivity confirm = Robolectric.buildActivity(ConfirmGoodOrderActivity.class, intent).setup().get();
        // The total fills in only once the prices come back, so the returned screen is ready for
        // its text to be read.
        Screens.idleUntil(() -> confirm.acgoTotalTv.getText().length() > 0);
        return confirm;
    }

    /** Picks the pay tool at that row of the selector and takes it. */
    private static void payWith(ConfirmGoodOrderActivity confirm, int row) {
        SignIn.click(confirm.acgoSelectPayLayout);
        OrderScreens.choose(row);
        SignIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.ihttb_right));
    }

    @Test
    public void goodsBoughtAloneFromACinemaArePaidByCardThenThePayResultShows() {
        // Starts from the cinema detail, whose goods-only button is shown only once the cinema has
        // loaded, hence the wait below.
        Intent cinemaIntent = new Intent(RuntimeEnvironment.getApplication(), CinemaDetailActivity.class)
                .putExtra(IntentKeys.selectCinema, OrderScreens.westLake());
        CinemaDetailActivity cinema = Robolectric.buildActivity(CinemaDetailActivity.class, cinemaIntent).setup().get();
        Screens.idleUntil(() -> cinema.btnBuyPosOnly.getVisibility() == View.VISIBLE);
        SignIn.click(cinema.btnBuyPosOnly);
        GoodsListActivity goods = goods(OrderScreens.next(cinema));
        // Goods bought alone hold no seats, so the countdown layout is gone.
        assertEquals(View.GONE, goods.timeLay.getVisibility());

        plus(goods, "Popcorn", 2);
        plus(goods, "Cola", 1);
        assertEquals("2", count(goods, "Popcorn"));
        assertEquals("Chosen 3 items", goods.selectPosText.getText().toString());
        assertEquals("Total￥60", goods.selectPosTotalText.getText().toString());

        ConfirmGoodOrderActivity confirm = confirm(goods);
        assertEquals("Popcorn etc.", confirm.igmlGoodNameTv.getText().toString());
        assertEquals("x3", confirm.igmlGoodCountTv.getText().toString());
        assertEquals("￥60", confirm.acgoTotalTv.getText().toString());

        OrderScreens.changePhone(confirm, R.id.acgo_edit_phone_layout, "13911112222");
        assertEquals("13911112222", confirm.acgoPhoneModifyTv.getText().toString());

        // Taken before paying so the deduction is checked as a difference, whatever balance the
        // card starts with.
        long balance = MemberCardStore.balance(server.cards().card("8800001"));
        payWith(confirm, 0);
        assertEquals("Gold value card", confirm.acgoPayMethod.getText().toString());
        assertEquals("￥51", confirm.acgoTotalTv.getText().toString());
        assertEquals("-￥21", confirm.acgoFavDiscountTv.getText().toString());

        SignIn.click(confirm.acgoEnsureBt);
        // Paying is asynchronous; the wait ends when the confirmation has started its next screen.
        Screens.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent result = OrderScreens.next(confirm);
        assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("GOODS", result.getStringExtra("orderType"));
        OrderStore.Order order = server.orders().find(result.getStringExtra("orderId"));
        assertEquals(OrderStore.PAID, order.status());
        // Amounts are kept in cents: the ￥51 shown is 5100 on the order, and the same 5100 leaves
        // the card's balance.
        assertEquals(5100, order.amount);
        assertEquals("13911112222", order.details.get("phone").getAsString());
        assertEquals(balance - 5100, MemberCardStore.balance(server.cards().card("8800001")));

        // The result screen is checked against the goods success text and the id of the order
        // found above.
        OrderScreens.showsPaid(result, R.string.draw_good_success, order.orderId);
    }

    @Test
    public void goodsWithTicketsComeWithPackagesThenTheSeatCountdownLeadsBackToTheSeats() {
        // Runs as a new account, since seats 5-1 and 5-2 are locked for this buyer.
        OrderScreens.logInAsNew();
        GoodsListActivity goods = OrderScreens.goodsForSeats("5-1", "5-2");
        assertEquals(View.VISIBLE, goods.timeLay.getVisibility());
        // The lock countdown reads 14 or 15 minutes and some seconds; the loose pattern allows for
        // time passing while the screen loads.
        assertTrue(goods.times.getText().toString().matches("1[45]:\\d\\d"));

        plus(goods, "Couple combo", 2);
        // Two plus clicks on the combo leave a count of 1, so the second click is refused.
        assertEquals("1", count(goods, "Couple combo"));
        SignIn.click(goods.posBuyBt);
        Intent order = OrderScreens.next(goods);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("P101-1", order.getStringExtra("goodsParas"));
        // The confirmation gets the chosen combo as P101-1 and the locked seat ids joined with |.
        assertEquals("5-1|5-2", ((LockSeatsVo) order.getSerializableExtra(IntentKeys.lockSeatBack)).getSelectedSeatIds());

        // Advancing the main looper by 16 minutes passes the countdown shown above, which raises
        // the lock-timeout dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        assertEquals(goods.getString(R.string.lock_seat_timeout), OrderScreens.switchDialogText());
        OrderScreens.clickSwitchDialog(R.id.psd_left);
        Intent back = OrderScreens.next(goods);
        assertEquals(SeatActivity.class.getName(), back.getComponent().getClassName());
        // The seat screen is reopened for schedule S4.
        assertEquals("S4", ((ScheduleVo) back.getSerializableExtra("schudele")).getScheduleId());
    }

    @Test
    public void aCardShortOfTheTotalOffersItsRecharge() {
        JsonObject card = server.cards().card("8800001");
        // The original balance is kept so the finally block can restore it for the other tests.
        String balance = card.get("balance").getAsString();
        // 1000 cents shows as ￥10, less than the ￥21.25 the popcorn order costs with this card, so
        // the recharge prompt appears.
        server.cards().set(card, "balance", "1000");
        try {
            GoodsListActivity goods = goodsAlone();
            plus(goods, "Popcorn", 1);
            ConfirmGoodOrderActivity confirm = confirm(goods);
            payWith(confirm, 0);
            SignIn.click(confirm.acgoEnsureBt);
            assertEquals("The card holds ￥10, the order costs ￥21.25. Recharge the card?", OrderScreens.switchDialogText());

            // The right button accepts the recharge and opens the recharge screen with the card
            // attached.
            OrderScreens.clickSwitchDialog(R.id.psd_right);
            Intent recharge = OrderScreens.next(confirm);
            assertEquals(MemberCardRecharegeActivity.class.getName(), recharge.getComponent().getClassName());
            assertTrue(recharge.hasExtra(IntentKeys.memberCard));
        } finally {
            server.cards().set(card, "balance", balance);
        }
    }

    @Test
    public void aCountCardPickedInThePayToolsShowsItsTimes() {
        String mobile = OrderScreens.logInAsNew();
        // Copies count card 8800002 instead of changing it. The copy's number is 66 plus the
        // mobile from index 6 on, so each new mobile gives a distinct number.
        JsonObject card = server.cards().card("8800002").deepCopy();
        card.addProperty("cardNumber", "66" + mobile.substring(6));
        card.addProperty("ownerMobile", mobile);
        card.addProperty("cinemaLinkId", "1001");
        server.cards().add(card);
        GoodsListActivity goods = goodsAlone();
        plus(goods, "Popcorn", 1);
        ConfirmGoodOrderActivity confirm = confirm(goods);
        SignIn.click(confirm.acgoSelectPayLayout);
        OrderScreens.choose(0);
        // A count card's selector row shows its remaining uses, "6 times", where other tools show
        // a price.
        assertEquals("6 times", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pptfl_price)).getText().toString());
    }

    @Test
    public void noMoreThanTheStockNorGoodsOfTwoOffersCanBeChosen() {
        GoodsListActivity goods = goodsAlone();
        // Three clicks on Hot dog stop at the stock of 2, and the refused click raises the
        // too-much toast.
        plus(goods, "Hot dog", 3);
        assertEquals("2", count(goods, "Hot dog"));
        assertEquals(goods.getString(R.string.select_too_much), ShadowToast.getTextOfLatestToast());

        plus(goods, "Member-day popcorn", 1);
        // Clearing the toasts means the check below can only see a toast raised by the juice
        // click.
        ShadowToast.reset();
        plus(goods, "Weekend juice", 1);
        // With a goods of one offer chosen, a goods of another offer is refused and stays at 0.
        assertEquals("0", count(goods, "Weekend juice"));
        assertEquals(goods.getString(R.string.select_too_much), ShadowToast.getTextOfLatestToast());
        // The summary counts the offer goods apart from the two hot dogs.
        assertEquals("Chosen 1 on offer\nand 2 items", goods.selectPosText.getText().toString());
    }
}
