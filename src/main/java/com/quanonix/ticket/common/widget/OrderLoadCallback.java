package com.quanonix.ticket.common.widget;

/**
 * A screen that shows the seat lock's countdown and is told when the lock has run out.
 */
public interface OrderLoadCallback {

    void onCountdownFinish();
}
