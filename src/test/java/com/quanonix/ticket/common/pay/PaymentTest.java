/*
 * Tests payments against the server state from Screens. Card payments go through
 * PayManager.startPay with a CARD request, and third-party payments go through
 * MemberCardService.rechargeMemberCard; each test then checks order status, card balance and
 * consumption records. Before each test a server session is opened for SignIn.MOBILE and handed to
 * Shawshank through a login handler that cancels any login it is asked for, and a bare Activity is
 * built to host the payment. Outcome serves as both ShawshankCallback and PayListener, and each
 * helper runs the main looper until it reports done.
 */
package com.quanonix.ticket.common.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipics.movie.shawshank.Shawshank;
import com.alipics.movie.shawshank.ShawshankLoginHandler;
import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.google.gson.JsonObject;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.ui.activity.SignIn;
import com.quanonix.ticket.biz.model.MemberCardRechargeMo;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.common.pay.impl.CARDPay;
import com.quanonix.ticket.common.pay.model.MemberCardPayRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.ThirdPartyBilling;
import ticketserver.MemberCardStore;
import ticketserver.OrderStore;
import ticketserver.ServerState;

/**
 * Paying orders: with a member card through PayManager, as an unpaid order's detail does, and with a
 * third-party tool through the pay step of a card recharge, as the recharge screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Tests read the card balance at their start and compare changes against it, so they do not
     * depend on what earlier tests spent.
     */
    private final ServerState server = Screens.server().state();
    private Activity activity;

    @Before
    public void logIn() {
        final String session = server.openSession(SignIn.MOBILE);
        // Requests carry this session, and login() runs onCancelled at once, so no test waits on a
        // login flow.
        Shawshank.setLoginHandler(new ShawshankLoginHandler() {
            @Override
            public String getSession() {
                return session;
            }

            @Override
            public void login(Runnable onLoggedIn, Runnable onCancelled) {
                onCancelled.run();
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void billingAnswersUnpaid() {
        // One test installs server.orders()::markPaid as the billing answer, so null is handed in
        // after every test.
        ThirdPartyBilling.answerPaid(null);
    }

    /** What a payment reports. */
    static class Outcome<T> extends ShawshankCallback<T> implements PayListener {
        boolean done;
        boolean paid;
        int payFailCode;
        String message;
        T result;

        @Override
        public void onSuccess() {
            // Only the PayListener success sets paid; the ShawshankCallback onSuccess(T) of a
            // recharge leaves it false.
            paid = done = true;
        }

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done = true;
        }

        /**
         * Only the second int is kept; for a refused card it is CARDPay.CARD_PAY_CODE, and message
         * carries the reason.
         */
        @Override
        public void onFail(int code, int failCode, String msg) {
            payFailCode = failCode;
            message = msg;
            done = true;
        }
    }

    private Outcome<Object> payByCard(OrderStore.Order order) {
        MemberCardPayRequest request = new MemberCardPayRequest();
        request.cinemaLinkId = order.cinemaLinkId;
        // Card 8800001 at cinema link 1001 is the card whose balance every test reads.
        request.cardCinemaLinkId = "1001";
        request.cardNumber = "8800001";
        request.orderType = order.kind;
        Outcome<Object> outcome = new Outcome<>();
        PayManager.getInstance().startPay(activity, order.orderId, "CARD", null, request, outcome);
        // Waits until a success or failure callback sets done.
        Screens.idleUntil(() -> outcome.done);
        return outcome;
    }

    @Test
    public void aCardPaysTheOrderFromItsBalance() {
        JsonObject card = server.cards().card("8800001");
        long balance = MemberCardStore.balance(card);
        OrderStore.Order order = server.orders().create(OrderStore.GOODS, SignIn.MOBILE, "1001", 3000, 60000);

        assertTrue(payByCard(order).paid);
        assertEquals(OrderStore.PAID, order.status());
        // Worked example: a balance of 10000 before paying the 3000 order leaves 7000.
        assertEquals(balance - 3000, MemberCardStore.balance(card));
        // The card's first consumption record must name this order.
        assertEquals(order.orderId, server.cards().records("8800001", MemberCardStore.CONSUMPTION).get(0)
                .get("orderId").getAsString());
    }

    @Test
    public void aCardWithTooSmallABalanceIsRefused() {
        JsonObject card = server.cards().card("8800001");
        long balance = MemberCardStore.balance(card);
        // Priced 100 above the current balance, so the card cannot cover it.
        OrderStore.Order order = server.orders().create(OrderStore.TICKET, SignIn.MOBILE, "1001", balance + 100, 60000);

        Outcome<Object> outcome = payByCard(order);
        assertFalse(outcome.paid);
        assertEquals(CARDPay.CARD_PAY_CODE, outcome.payFailCode);
        assertTrue(outcome.message, outcome.message.contains("balance"));
        // A refused payment changes neither the order status nor the balance.
        assertEquals(OrderStore.UNPAID, order.status());
        assertEquals(balance, MemberCardStore.balance(card));
    }

    private Outcome<MemberCardRechargeMo> recharge(String payToolId) {
        MemberCardService cards = (MemberCardService) ShawshankServiceManager.getSafeShawshankService(
                MemberCardService.class.getName(), MemberCardServiceImpl.class.getName());
        Outcome<MemberCardRechargeMo> outcome = new Outcome<>();
        // Recharges 5000 to card 8800001 through the pay tool given.
        cards.rechargeMemberCard(activity, hashCode(), payToolId, "1001", "8800001", "5000", -1, outcome);
        Screens.idleUntil(() -> outcome.done);
        return outcome;
    }

    @Test
    public void aThirdPartyPaymentLeftUnpaidFailsWithItsOrderWhichStaysUnpaid() {
        long balance = MemberCardStore.balance(server.cards().card("8800001"));

        // An unpaid third-party step fails with a msg of the form orderId|reason; the pipe is
        // escaped because split takes a regex, so "O1|The payment was not made" gives ["O1", "The
        // payment was not made"].
        String[] orderAndReason = recharge("PT2").message.split("\\|");
        assertEquals("The payment was not made", orderAndReason[1]);
        assertEquals(OrderStore.UNPAID, server.orders().find(orderAndReason[0]).status());
        assertEquals(balance, MemberCardStore.balance(server.cards().card("8800001")));
    }

    @Test
    public void aThirdPartyPaymentTheTestSwitchesToPaidIsPaid() {
        long balance = MemberCardStore.balance(server.cards().card("8800001"));
        // The billing hook now gets server.orders()::markPaid, which the test expects to mark the
        // recharge order paid.
        ThirdPartyBilling.answerPaid(server.orders()::markPaid);

        MemberCardRechargeMo order = recharge("PT1").result;
        assertFalse(order.orderSuccessNotPayYet);
        assertEquals(OrderStore.PAID, server.orders().find(order.orderId).status());
        assertEquals("ALIPAY", server.orders().find(order.orderId).payMethod);
        // Worked example: a balance of 10000 before the recharge gives 15000 after the 5000 is
        // added.
        assertEquals(balance + 5000, MemberCardStore.balance(server.cards().card("8800001")));
    }
}
