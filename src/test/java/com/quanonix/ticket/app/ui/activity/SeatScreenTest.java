/*
 * Exercises the seat map of showing S4 against the test server. The tests cover choosing and
 * locking seats, a seat taken by another buyer meanwhile, the release of a lock when the map is
 * shown again, and an unpaid order that blocks the map. @Before logs in a fresh account, so the
 * seeded account (SignIn.MOBILE) can play the other buyer. buyS4 reaches the map through the
 * showings screen, seatMap waits until the grid is complete, and seat finds one seat by its tag.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.LockSeatsVo;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;
import com.quanonix.ticket.common.widget.CountdownTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ticketserver.OrderStore;
import ticketserver.ServerState;

/**
 * The seat map of tomorrow's 14:30 showing in West Lake Cinema's Hall 1 (showing S4: row 6 holds couple
 * seats; the seeded unpaid order holds 3-4 and 3-5), for an account of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatScreenTest {
    /**
     * The tests both read and change this state directly, the way another buyer's requests would.
     */
    private final ServerState server = Screens.server().state();
    private String mobile;

    @Before
    public void logInAsANewAccount() {
        // A fresh account keeps the seeded unpaid order and earlier locks from counting as this
        // account's own.
        mobile = OrderScreens.logInAsNew();
    }

    @After
    public void logOut() {
        SignIn.logOut();
    }

    /** The intent the showings screen's buy button starts for showing S4. */
    static Intent buyS4() {
        SelectFilmShowActivity showings = OrderScreens.westLakeShowings();
        // Dates load asynchronously; the second date lists three showings, and S4 is the second of
        // them.
        Screens.idleUntil(() -> showings.dateLayout.getChildCount() > 1);
        SignIn.click(showings.dateLayout.getChildAt(1));
        Screens.idleUntil(() -> showings.scheduleList.getChildCount() == 3);
        SignIn.click(showings.scheduleList.getChildAt(1).findViewById(R.id.layout_buy_ticket));
        return shadowOf(showings).getNextStartedActivity();
    }

    static ActivityController<SeatActivity> seatMap(Intent intent) {
        ActivityController<SeatActivity> controller = Robolectric.buildActivity(SeatActivity.class, intent).setup();
        // 48 seat views means the layout has come from the server and is drawn in full.
        Screens.idleUntil(() -> controller.get().seatGrid.getChildCount() == 48);
        return controller;
    }

    static View seat(SeatActivity activity, String seatId) {
        // Each seat view is tagged with its row-column id, such as 3-4.
        return activity.seatGrid.findViewWithTag(seatId);
    }

    @Test
    public void chosenSeatsAreLockedAndTheScreenGoesOnToTheGoodsWithTheLock() {
        Intent intent = buyS4();
        assertEquals(SeatActivity.class.getName(), intent.getComponent().getClassName());
        SeatActivity activity = seatMap(intent).get();
        assertEquals("The Long Voyage", activity.filmText.getText().toString());
        assertEquals("West Lake Cinema", activity.cinemaText.getText().toString());
        assertEquals("Hall 1", activity.hallText.getText().toString());
        assertEquals("English 3D", activity.versionText.getText().toString());
        assertTrue(activity.timeText.getText().toString().endsWith(" 14:30-16:38"));
        assertEquals(View.VISIBLE, activity.notTodayText.getVisibility());
        assertEquals("Row 6 holds couple seats, sold in pairs.", activity.noticeText.getText().toString());

        SignIn.click(activity.findViewById(R.id.as_lock_bt));
        // Locking with nothing chosen is refused on the screen, with no request sent.
        assertEquals(activity.getString(R.string.seat_choose_first), ShadowToast.getTextOfLatestToast());
        // 3-4 is held by the seeded order, so this tap adds nothing; 6-1 is a couple seat and
        // brings 6-2 with it, which gives four seats after 1-1 and 1-2.
        SignIn.click(seat(activity, "3-4"));
        SignIn.click(seat(activity, "6-1"));
        SignIn.click(seat(activity, "1-1"));
        SignIn.click(seat(activity, "1-2"));
        assertEquals("Chosen: 4", activity.countText.getText().toString());
        // A fifth seat would pass the limit of four, so the screen shows a toast and keeps the
        // count.
        SignIn.click(seat(activity, "1-3"));
        assertEquals(activity.getString(R.string.seat_too_many, 4), ShadowToast.getTextOfLatestToast());
        assertEquals("Chosen: 4", activity.countText.getText().toString());

        SignIn.click(activity.findViewById(R.id.as_lock_bt));
        Screens.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quanonix.ticket.app.ui.activity.GoodsListActivity", goods.getComponent().getClassName());
        LockSeatsVo lock = (LockSeatsVo) goods.getSerializableExtra(IntentKeys.lockSeats);
        // The lock lists the seat ids sorted and joined with |, and its order id also travels as a
        // separate extra.
        assertEquals("1-1|1-2|6-1|6-2", lock.getSelectedSeatIds());
        assertEquals(lock.getLockOrderId(), goods.getStringExtra(IntentKeys.orderId));
        assertEquals("S4", ((ScheduleVo) goods.getSerializableExtra("schudele")).getScheduleId());
        assertEquals(Arrays.asList("1-1", "1-2", "6-1", "6-2"), server.seats().find(lock.getLockOrderId()).seatIds);
        // A successful lock starts the shared countdown, held in CountdownTimer.instance.
        assertNotNull(CountdownTimer.instance);
    }

    @Test
    public void aSeatLockedByAnotherAccountMeanwhileCantBeLocked() {
        SeatActivity activity = seatMap(buyS4()).get();
        SignIn.click(seat(activity, "2-3"));
        // The seeded account takes 2-3 on the server after it was chosen here, so this screen's
        // lock request meets a seat already gone.
        server.seats().lock(SignIn.MOBILE, "S4", Arrays.asList("2-3"), 60000);

        SignIn.click(activity.findViewById(R.id.as_lock_bt));
        String taken = "Seat 2-3 has just been taken, please choose another";
        // The screen shows the server's message as a toast and reloads the grid; waiting for all
        // 48 seats avoids reading the grid halfway through the reload.
        Screens.idleUntil(() -> taken.equals(ShadowToast.getTextOfLatestToast()) && activity.seatGrid.getChildCount() == 48);
        assertNull(shadowOf(activity).getNextStartedActivity());
        SignIn.click(seat(activity, "2-3"));
        assertEquals("Chosen: 0", activity.countText.getText().toString());
    }

    @Test
    public void comingBackToTheSeatMapFreesTheLockedSeats() {
        ActivityController<SeatActivity> controller = seatMap(buyS4());
        SignIn.click(seat(controller.get(), "5-5"));
        SignIn.click(controller.get().findViewById(R.id.as_lock_bt));
        Screens.idleUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        // Seen from the seeded account, this test's lock counts as "others", which is how the test
        // sees that 5-5 is held.
        assertTrue(server.seats().lockedByOthers("S4", SignIn.MOBILE).contains("5-5"));

        // Pause and resume stand for coming back to the map from the next screen, which frees the
        // lock.
        controller.pause().resume();
        Screens.idleUntil(() -> !server.seats().lockedByOthers("S4", SignIn.MOBILE).contains("5-5"));
        assertEquals(controller.get().getString(R.string.seat_released), ShadowToast.getTextOfLatestToast());
        assertNull(CountdownTimer.instance);
        assertEquals("Chosen: 0", controller.get().countText.getText().toString());
    }

    @Test
    public void anUnpaidOrderOfTheAccountIsShownFirstAndLeadsToItsDetail() throws Exception {
        // The unpaid order is made for this account directly on the server, and the finally block
        // cancels it.
        OrderStore.Order order = server.orders().create(OrderStore.TICKET, mobile, "1001", 4000, 60000);
        try {
            // Built without seatMap, because with an unpaid order the grid stays empty and a wait
            // for 48 seats would never end.
            SeatActivity activity = Robolectric.buildActivity(SeatActivity.class, buyS4()).setup().get();
            Screens.idleUntil(() -> activity.getString(R.string.seat_unpaid_order).equals(OrderScreens.switchDialogText()));
            assertEquals(0, activity.seatGrid.getChildCount());

            // psd_left opens the order's detail and closes the seat map.
            OrderScreens.clickSwitchDialog(R.id.psd_left);
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(order.orderId, detail.getStringExtra("orderId"));
            assertTrue(activity.isFinishing());
        } finally {
            server.orders().cancel(order.orderId);
        }
    }
}
