/*
 * Each test logs in a new account and puts a value member card of cinema 1001 for it straight into
 * the server's card store. It then drives seat locking and the goods screen to reach the
 * order-confirmation screen. The confirmation is built from the intent the goods screen started.
 * Paying starts a result or detail screen, and its order id is looked up in the server's order
 * store to check status, amount, details and card balance. Amounts and balances are in hundredths
 * of a yuan, so 8925 is ￥89.25. Other tests choose privileges and pay tools from dialogs, add
 * vouchers by code or by scan, log out mid-flow, and let the seat lock run out. Each test locks
 * its own pair of seats on the showing.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.WriterException;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;
import com.quanonix.ticket.app.ui.widget.CancelEditTextView;
import com.quanonix.ticket.common.storage.PreferenceStore;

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
 * Confirming and paying a ticket order of seats locked on showing S4 (West Lake Cinema, 2 x 40 yuan, 55
 * standard) by an account of its own with a member card of the cinema (8.5 discount), on the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ConfirmOrderTest {
    /**
     * The app's requests and these assertions share this server state: cards added here are what
     * the screens load, and orders placed are read back from it.
     */
    private final ServerState server = Screens.server().state();
    private String mobile;
    private String cardNumber;

    @Before
    public void logInWithACard() {
        // logInAsNew returns the new account's mobile. The card number is "77" plus the mobile
        // from index 6 on, so 13800001234 would give 7701234.
        mobile = OrderScreens.logInAsNew();
        cardNumber = "77" + mobile.substring(6);
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", cardNumber);
        card.addProperty("password", "246810");
        card.addProperty("ownerMobile", mobile);
        card.addProperty("cinemaLinkId", "1001");
        // Grade "V" with discount 8.5 is the value card. Its balance of 50000 is ￥500, which the
        // balance assertions reduce by each order's amount.
        card.addProperty("gradeType", "V");
        card.addProperty("description", "Test value card");
        card.addProperty("cardStatus", "Y");
        card.addProperty("cardDiscount", "8.5");
        card.addProperty("balance", "50000");
        card.addProperty("chargeFlg", "C");
        server.cards().add(card);
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString("phoneList", mobile);
    }

    @After
    public void logOut() {
        SignIn.logOut();
    }

    /** The intent of the order confirmation that the seat and goods screens open for those seats and goods. */
    private static Intent orderIntent(String goodsName, String... seatIds) {
        // Locks the given seats and opens the goods screen; a goods item is added once only when a
        // name is given.
        GoodsListActivity goods = OrderScreens.goodsForSeats(seatIds);
        if (goodsName != null) {
            GoodsOrderTest.plus(goods, goodsName, 1);
        }
        // Buying on the goods screen starts the confirmation. Its intent is returned unbuilt, so a
        // test can still log out before the screen is created.
        SignIn.click(goods.posBuyBt);
        return OrderScreens.next(goods);
    }

    /** The order confirmation, once its prices show. */
    private static ConfirmOrderActivity confirm(Intent intent) {
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // The total is filled only after prices return from the server, so an empty total means
        // the screen has not finished loading.
        Screens.idleUntil(() -> confirm.totalTv.getText().length() > 0);
        return confirm;
    }

    private Intent pay(ConfirmOrderActivity confirm) {
        // Waits until confirming has started some next screen, because the pay call completes
        // asynchronously, then returns that screen's intent.
        SignIn.click(confirm.findViewById(R.id.aco_ensure_bt));
        Screens.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        return OrderScreens.next(confirm);
    }

    @Test
    public void aTicketOrderWithGoodsShowsItsPricesAndIsPaidByCardThenThePayResultShows() {
        // Tickets ￥110 plus goods ￥30 come to ￥140, and the card privilege takes ￥50.75 off,
        // leaving ￥89.25, the 8925 later charged.
        ConfirmOrderActivity confirm = confirm(orderIntent("Popcorn", "5-3", "5-4"));
        assertEquals("The Long Voyage", confirm.filmNameTv.getText().toString());
        assertEquals("x2", confirm.ticketCountTv.getText().toString());
        assertEquals("West Lake Cinema Hall 1", confirm.cinemaNameTv.getText().toString());
        assertEquals("Test value card", confirm.selectFavTypeTv.getText().toString());
        assertEquals("Test value card", confirm.payToolTv.getText().toString());
        assertEquals("￥110", confirm.ticketPriceTv.getText().toString());
        assertEquals("￥30", confirm.goodPriceTv.getText().toString());
        assertEquals("-￥50.75", confirm.favDiscountTv.getText().toString());
        assertEquals("￥89.25", confirm.totalTv.getText().toString());
        // The remaining lock time must read 14 or 15 minutes, so the check holds however long
        // loading took.
        assertTrue(confirm.timesTv.getText().toString().matches("1[45]:\\d\\d"));

        // Opening the detail panel fills the lists with the two tickets and the one goods item.
        SignIn.click(confirm.findViewById(R.id.aco_show_detail_layout));
        assertEquals(2, confirm.ppddTicketList.getAdapter().getCount());
        assertEquals(1, confirm.ppddGoodList.getAdapter().getCount());

        // The edited contact phone is sent with the order and ends up in its stored details.
        OrderScreens.changePhone(confirm, R.id.aco_edit_phone_layout, "13922223333");
        assertEquals("13922223333", confirm.phoneModifyTv.getText().toString());

        Intent result = pay(confirm);
        assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
        // The stored order is PAID at 8925, its seats are joined with "|", and the card balance
        // drops by exactly that amount.
        OrderStore.Order order = server.orders().find(result.getStringExtra("orderId"));
        assertEquals(OrderStore.PAID, order.status());
        assertEquals(8925, order.amount);
        assertEquals("5-3|5-4", order.details.get("seatIds").getAsString());
        assertEquals("13922223333", order.details.get("phone").getAsString());
        assertEquals(50000 - 8925, MemberCardStore.balance(server.cards().card(cardNumber)));

        OrderScreens.showsPaid(result, R.string.draw_bill_success, order.orderId);
    }

    @Test
    public void withoutTheCardsPrivilegeTheCardPaysTheNormalPrice() {
        ConfirmOrderActivity confirm = confirm(orderIntent(null, "2-5", "2-6"));
        // Choosing privilege 1 drops the card offer, so the card pays the normal 2 x 40 = ￥80 and
        // the order amount is 8000.
        SignIn.click(confirm.findViewById(R.id.aco_select_fav_layout));
        OrderScreens.choose(1);
        assertEquals("Test value card", confirm.payToolTv.getText().toString());
        assertEquals("￥80", confirm.totalTv.getText().toString());
        OrderStore.Order order = server.orders().find(pay(confirm).getStringExtra("orderId"));
        assertEquals(8000, order.amount);
        assertEquals(50000 - 8000, MemberCardStore.balance(server.cards().card(cardNumber)));
    }

    @Test
    public void aThirdPartyToolThatComesBackUnpaidOpensTheUnpaidOrdersDetailWithItsMessage() {
        ConfirmOrderActivity confirm = confirm(orderIntent(null, "5-5", "5-6"));
        // The default ￥68 is the card discount applied to two tickets: 80 x 0.85.
        assertEquals("￥68", confirm.totalTv.getText().toString());

        // Privilege 1 joins no offer, which raises the total to ￥80. Pay tool 1 is the third-party
        // tool, chosen in its dialog and confirmed with the right button.
        SignIn.click(confirm.findViewById(R.id.aco_select_fav_layout));
        OrderScreens.choose(1);
        assertEquals(confirm.getString(R.string.not_join_activity), confirm.selectFavTypeTv.getText().toString());
        assertEquals("￥80", confirm.totalTv.getText().toString());
        SignIn.click(confirm.findViewById(R.id.aco_select_pay_layout));
        OrderScreens.choose(1);
        SignIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.ihttb_right));
        assertEquals("Alipay", confirm.payToolTv.getText().toString());

        // The third-party payment comes back unpaid. The new account's first order therefore stays
        // UNPAID with method "ALIPAY", and the returned intent opens that order's detail with a
        // toast.
        Intent detail = pay(confirm);
        OrderStore.Order order = server.orders().ofAccount(mobile).get(0);
        assertEquals(OrderStore.UNPAID, order.status());
        assertEquals("ALIPAY", order.payMethod);
        assertEquals(8000, order.amount);
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.orderId, detail.getStringExtra("orderId"));
        assertEquals("The payment was not made", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCountCardPickedInThePayToolsShowsItsTimes() {
        // Making the card a count card (grade T) with four uses left makes the pay-tool dialog
        // show "4 times" instead of a price.
        server.cards().set(server.cards().card(cardNumber), "gradeType", "T");
        server.cards().set(server.cards().card(cardNumber), "consumeTm", "4");
        ConfirmOrderActivity confirm = confirm(orderIntent(null, "3-5", "3-6"));
        SignIn.click(confirm.findViewById(R.id.aco_select_pay_layout));
        OrderScreens.choose(0);
        assertEquals("4 times", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pptfl_price)).getText().toString());
    }

    @Test
    public void vouchersAddedByCodeOrScannedPayTheTickets() throws WriterException {
        ConfirmOrderActivity confirm = confirm(orderIntent(null, "5-7", "5-8"));
        SignIn.click(confirm.findViewById(R.id.aco_select_fav_layout));
        Dialog privileges = ShadowDialog.getLatestDialog();
        ((CancelEditTextView) privileges.findViewById(R.id.pptfl_vou_edittext)).getEditText().append("V1001B");
        // Adding code V1001B by text puts one voucher in the dialog's list; the wait covers the
        // server round trip.
        SignIn.click(privileges.findViewById(R.id.pptfl_add_vou_button));
        ListView vouchers = privileges.findViewById(R.id.pptfl_vou_list);
        Screens.idleUntil(() -> vouchers.getAdapter().getCount() == 1);

        SignIn.click(privileges.findViewById(R.id.pptfl_scan_vou));
        Intent scanIntent = OrderScreens.next(confirm);
        BarcodeActivity scan = Robolectric.buildActivity(BarcodeActivity.class, scanIntent).setup().get();
        // surfaceCreated is called directly so that the scanner is set up before showToCamera
        // presents the second code.
        scan.surfaceCreated(scan.abSurfaceView.getHolder());
        OrderScreens.showToCamera(scan, "V1001C");
        // The scanner asks in a dialog whether to use the scanned code. Its right button accepts
        // it, and the scan result is then handed back to the confirmation.
        Screens.idleUntil(() -> OrderScreens.switchDialogText().contains("V1001C"));
        OrderScreens.clickSwitchDialog(R.id.psd_right);
        shadowOf(confirm).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals(2, vouchers.getAdapter().getCount());

        // With both vouchers chosen and the dialog confirmed, they cover both tickets. The total
        // becomes ￥0, and the order is paid at amount 0 with both codes stored.
        vouchers.performItemClick(vouchers.getAdapter().getView(0, null, vouchers), 0, 0);
        vouchers.performItemClick(vouchers.getAdapter().getView(1, null, vouchers), 1, 1);
        SignIn.click(privileges.findViewById(R.id.ihttb_right));
        assertEquals("2 vouchers chosen", confirm.selectFavTypeTv.getText().toString());
        assertEquals(confirm.getString(R.string.vou), confirm.payToolTv.getText().toString());
        assertEquals("￥0", confirm.totalTv.getText().toString());

        OrderStore.Order order = server.orders().find(pay(confirm).getStringExtra("orderId"));
        assertEquals(OrderStore.PAID, order.status());
        assertEquals(0, order.amount);
        JsonArray codes = order.details.getAsJsonArray("couponCodes");
        assertEquals(2, codes.size());
        assertTrue(codes.contains(new JsonPrimitive("V1001B")) && codes.contains(new JsonPrimitive("V1001C")));
    }

    @Test
    public void anOrderThatNeedsALoginAsksForItAndCancellingReturnsToTheShowings() {
        // The order intent is made while logged in, and the account logs out before the
        // confirmation is built. The confirmation then finds no login and starts the login screen
        // through the application.
        Intent intent = orderIntent(null, "4-1", "4-2");
        SignIn.logOut();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = SignIn.startedByApp();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Backing out of login makes the confirmation return to film F1's showings with exactly
        // FLAG_ACTIVITY_CLEAR_TOP set.
        Robolectric.buildActivity(LoginActivity.class, login).setup().get().onBackPressed();
        Screens.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent showings = OrderScreens.next(confirm);
        assertEquals(SelectFilmShowActivity.class.getName(), showings.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, showings.getFlags());
        assertEquals("F1", showings.getStringExtra("filmId"));
    }

    @Test
    public void theCardsPromptsOpenBindingAndRechargeAndTheSeatCountdownLeadsBackToTheSeats() {
        // A balance of 1000 is ￥10, below the ￥68 order, so confirming asks whether to recharge
        // instead of paying.
        server.cards().set(server.cards().card(cardNumber), "balance", "1000");
        ConfirmOrderActivity confirm = confirm(orderIntent(null, "4-3", "4-4"));
        SignIn.click(confirm.findViewById(R.id.aco_select_fav_layout));
        // The bind link in the privilege dialog starts card binding with the selected cinema
        // passed along.
        SignIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.pptfl_bind_member_card));
        Intent bind = OrderScreens.next(confirm);
        assertEquals(MemberCardBindActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.hasExtra(IntentKeys.selectCinema));

        SignIn.click(confirm.findViewById(R.id.aco_ensure_bt));
        assertEquals("The card holds ￥10, the order costs ￥68. Recharge the card?", OrderScreens.switchDialogText());
        OrderScreens.clickSwitchDialog(R.id.psd_right);
        Intent recharge = OrderScreens.next(confirm);
        assertEquals(MemberCardRecharegeActivity.class.getName(), recharge.getComponent().getClassName());
        assertTrue(recharge.hasExtra(IntentKeys.memberCard));

        // Advancing the main looper 16 minutes goes past the remaining lock time, which starts at
        // 15 minutes or less. The timeout dialog shows, and its left button leads back to the
        // seats of showing S4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        assertEquals(confirm.getString(R.string.lock_seat_timeout), OrderScreens.switchDialogText());
        OrderScreens.clickSwitchDialog(R.id.psd_left);
        Intent seats = OrderScreens.next(confirm);
        assertEquals(SeatActivity.class.getName(), seats.getComponent().getClassName());
        assertEquals("S4", ((ScheduleVo) seats.getSerializableExtra("schudele")).getScheduleId());
    }
}
