/*
 * Robolectric tests of the order list, an order's detail and the pay result, signed in as the
 * seeded account. Most tests first create a fresh unpaid ticket order on the server with order(),
 * copying a seeded order's details into it. They then change its status on the server or through
 * the screen, and compare what is shown with the order store and the card balance. Every screen is
 * built from an explicit intent, and results and started activities are read from Robolectric
 * shadows. Asynchronous loads are awaited with Screens.idleUntil on a shown text or a started
 * activity.
 */
package com.quanonix.ticket.app.ui.activity;

import static com.quanonix.ticket.app.ui.activity.SignIn.MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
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

import ticketserver.MemberCardStore;
import ticketserver.OrderStore;
import ticketserver.ServerState;

/**
 * My orders, an order's detail and the pay result, on the seeded account's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    /**
     * Orders created here are never removed, so tests find their order by id or status rather than
     * by a count.
     */
    private final ServerState server = Screens.server().state();

    @Before
    public void logIn() {
        SignIn.logIn(MOBILE, "123456");
    }

    @After
    public void logOut() {
        SignIn.logOut();
    }

    /** A new unpaid ticket order of the account, like the seeded one: two seats of a showing and a popcorn. */
    private OrderStore.Order order(String payMethod) {
        // 9500 fen is the ¥95 total the detail shows, and the amount a card payment takes off the
        // balance.
        OrderStore.Order order = server.orders().create(OrderStore.TICKET, MOBILE, "1001", 9500, 600000);
        order.payMethod = payMethod;
        order.cardNumber = "8800001";
        order.cardCinemaLinkId = "1001";
        // Copies the details of the second seeded order; deepCopy keeps changes to the new order
        // from reaching the seed.
        JsonObject seeded = server.seed().getAsJsonArray("orders").get(1).getAsJsonObject();
        seeded.getAsJsonObject("details").entrySet().forEach(e -> order.details.add(e.getKey(), e.getValue().deepCopy()));
        return order;
    }

    /**
     * Builds the intent the detail screen reads: the order id, type TICKET, and whether back
     * should lead home.
     */
    private static Intent detailIntent(String orderId, boolean backToMain) {
        return new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("orderId", orderId)
                .putExtra("orderType", "TICKET").putExtra("should_back_to_main", backToMain);
    }

    /** The order's detail, once it shows the order in that status. */
    private static MyOrderDetailActivity detail(Intent intent, String status) {
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
        // The order loads asynchronously, so the detail is returned only once its status text
        // matches.
        Screens.idleUntil(() -> status.equals(detail.statusText.getText().toString()));
        return detail;
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void myOrdersFromTheMineTabListTheUnpaidThenThePaidOnesAndARowOpensItsDetail() {
        PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("selectCityName ", "Hangzhou");
        prefs.putString("selectCityCode", "330100");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layout_mine).performClick();
        home.findViewById(R.id.tv_user_orders).performClick();
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class, next(home)).setup().get();

        ListView list = orders.findViewById(R.id.amo_list);
        // Waiting until the last row is a paid one means the whole list has arrived, since unpaid
        // rows come first.
        Screens.idleUntil(() -> list.getCount() > 0 && ((String) list.getAdapter().getItem(list.getCount() - 1)).startsWith("Paid"));
        assertTrue(((String) list.getAdapter().getItem(0)).startsWith("Unpaid · "));
        assertEquals("Paid · The Long Voyage · West Lake Cinema · ¥100", list.getAdapter().getItem(list.getCount() - 1));
        // Card orders (kind starting with CARD_) are skipped, and the first remaining unpaid order
        // is the one the top row must open; this relies on ofAccount listing newest first.
        OrderStore.Order newest = server.orders().ofAccount(MOBILE).stream()
                .filter(o -> OrderStore.UNPAID.equals(o.status()) && !o.kind.startsWith("CARD_")).findFirst().get();

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = next(orders);
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newest.orderId, detail.getStringExtra("orderId"));
    }

    @Test
    public void myOrdersEndWhenTheLoginTheyNeedIsLeft() {
        SignIn.logOut();
        // Signed out, the orders screen starts the login, which the test waits for on the
        // application.
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Backing out of the login without signing in must finish the orders screen.
        Robolectric.buildActivity(LoginActivity.class, SignIn.startedByApp()).setup().get().onBackPressed();
        Screens.idleUntil(orders::isFinishing);
    }

    @Test
    public void anUnpaidOrderShowsItsShowingGoodsAndTimeLeftAndIsPaidByCard() {
        OrderStore.Order order = order("CARD");
        long balance = MemberCardStore.balance(server.cards().card("8800001"));
        MyOrderDetailActivity detail = detail(detailIntent(order.orderId, false), "Unpaid");
        assertEquals("Ticket order", detail.titleText.getText().toString());
        assertTrue(detail.filmText.getText().toString().startsWith("The Long Voyage"));
        assertTrue(detail.cinemaText.getText().toString().startsWith("West Lake Cinema Hall 1"));
        assertEquals("Seats: 3-4 3-5", detail.seatsText.getText().toString());
        assertEquals("Total: ¥95", detail.totalText.getText().toString());
        assertEquals(View.VISIBLE, detail.payLayout.getVisibility());
        // The countdown text is updated over time, so the test waits until it reads under ten
        // minutes.
        Screens.idleUntil(() -> detail.timeLeftText.getText().toString().matches("Time left to pay 0\\d:\\d\\d"));

        // Tapping the goods text expands the goods list.
        detail.goodsText.performClick();
        assertEquals("Popcorn   x1", ((TextView) detail.goodsList.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        detail.findViewById(R.id.amod_pay_bt).performClick();
        Screens.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent result = next(detail);
        assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(order.orderId, result.getStringExtra("orderId"));
        // A CARD payment takes effect on the server at once: the order is paid and card 8800001
        // loses 9500 fen.
        assertEquals(OrderStore.PAID, order.status());
        assertEquals(balance - 9500, MemberCardStore.balance(server.cards().card("8800001")));
    }

    @Test
    public void anUnpaidOrderIsCancelledOnceTheUserConfirms() {
        OrderStore.Order order = order("ALIPAY");
        MyOrderDetailActivity detail = detail(detailIntent(order.orderId, false), "Unpaid");
        detail.findViewById(R.id.amod_cancel_bt).performClick();
        OrderScreens.clickSwitchDialog(R.id.psd_left);
        Screens.idleUntil(() -> "Cancelled".equals(detail.statusText.getText().toString()));
        assertEquals(OrderStore.CANCELLED, order.status());
        assertEquals(View.GONE, detail.payLayout.getVisibility());
    }

    @Test
    public void aCancelledOrderCantBePaid() throws Exception {
        OrderStore.Order order = order("CARD");
        long balance = MemberCardStore.balance(server.cards().card("8800001"));
        MyOrderDetailActivity detail = detail(detailIntent(order.orderId, false), "Unpaid");
        // cancelled meanwhile, on another phone
        server.orders().cancel(order.orderId);

        // The screen still shows Unpaid, but the server refuses the payment with a toast naming
        // the order, and neither the status nor the balance changes.
        detail.findViewById(R.id.amod_pay_bt).performClick();
        String refused = "order " + order.orderId + " is cancelled";
        Screens.idleUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderStore.CANCELLED, order.status());
        assertEquals(balance, MemberCardStore.balance(server.cards().card("8800001")));
        assertTrue(shadowOf(detail).peekNextStartedActivity() == null);
    }

    @Test
    public void aPaidOrderShowsItsCodesAndPhoneAndIsRefundedWhereTheCinemaAllows() throws Exception {
        OrderStore.Order order = order("ALIPAY");
        // The order is marked paid straight on the server, so the detail opens in its paid state
        // with codes.
        server.orders().markPaid(order.orderId, "ALIPAY");
        MyOrderDetailActivity detail = detail(detailIntent(order.orderId, false), "Paid");
        assertEquals(View.VISIBLE, detail.codesLayout.getVisibility());
        assertEquals(1, detail.codesPager.getAdapter().getCount());
        assertEquals("Pickup password: " + order.pickUpPass, detail.codesPasswordText.getText().toString());

        detail.phoneText.performClick();
        Intent dial = next(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000001", dial.getDataString());

        // The refund completes, and the refund button is hidden afterwards.
        detail.refundButton.performClick();
        Screens.idleUntil(() -> "Refunded".equals(detail.statusText.getText().toString()));
        assertEquals(OrderStore.REFUNDED, order.status());
        assertEquals(View.GONE, detail.refundButton.getVisibility());
    }

    @Test
    public void thePayResultShowsSuccessOrPendingAndLeadsToTheDetailWhoseBackGoesHome() throws Exception {
        OrderStore.Order order = order("ALIPAY");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra("orderId", order.orderId).putExtra("orderType", "TICKET");
        PaySuccessActivity pending = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        // While the order is unpaid, the result screen shows the pending text.
        Screens.idleUntil(() -> pending.getString(R.string.draw_bill_pending).equals(pending.apsPayResultTips.getText().toString()));

        server.orders().markPaid(order.orderId, "ALIPAY");
        // A second result screen for the same intent, built after the order is paid, shows
        // success.
        PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        Screens.idleUntil(() -> paid.getString(R.string.draw_bill_success).equals(paid.apsPayResultTips.getText().toString()));
        paid.payDetailBt.performClick();
        Intent detailIntent = next(paid);
        assertEquals(order.orderId, detailIntent.getStringExtra("orderId"));

        MyOrderDetailActivity detail = detail(detailIntent, "Paid");
        // Going back from a detail opened from the pay result starts MainActivity and finishes the
        // detail.
        detail.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(detail).getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aFailedResultShowsItsRetryInsteadOfTheLoading() throws Exception {
        OrderStore.Order order = order("ALIPAY");
        // Cancelling the order first makes the result screen's check fail.
        server.orders().cancel(order.orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra("orderId", order.orderId).putExtra("orderType", "TICKET");
        PaySuccessActivity result = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        // The loading dialog shows first, so the test waits for the dialog that has a psd_tips
        // view, which is the retry prompt.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.psd_tips) != null);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertEquals("The order is cancelled. Retry?", ((TextView) retry.findViewById(R.id.psd_tips)).getText().toString());
        // Every other shown dialog, such as the loading one, must already be closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog == retry || !dialog.isShowing());
        }

        // Retrying an order that is still cancelled brings up a new prompt dialog in place of the
        // old one.
        retry.findViewById(R.id.psd_left).performClick();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != retry && ShadowDialog.getLatestDialog().findViewById(R.id.psd_tips) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
