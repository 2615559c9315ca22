package com.quanonix.ticket.app.ui.callback;

/**
 * A callback with no parameter and no return value.
 */
public interface VoidCallback {
    /**
     * Signals that the work has completed. No data is passed back.
     */
    void onComplete();
}
