package com.quanonix.ticket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import ticketserver.TicketServer;

/**
 * Test helper for the screen tests: the stand-in server of this test JVM, and idling the main looper
 * until the server's answer has reached the screen.
 */
public final class Screens {
    private Screens() {
    }

    /** The stand-in server, started once per test JVM. */
    public static TicketServer server() {
        return TicketServer.startOnce();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the screen did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
