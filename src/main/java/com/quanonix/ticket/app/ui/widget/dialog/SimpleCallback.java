/*
 * A callback with one trigger method that takes no arguments.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

public interface SimpleCallback {
    void onTrigger();
}
