package com.quanonix.ticket.app.ui.callback;

/**
 * The varargs data callback.
 */
public interface VarargsCallback {
    /**
     * The data is untyped, so the listener must know the expected order and types.
     */
    void onEvent(Object... data);
}
