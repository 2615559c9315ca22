package com.quanonix.ticket.app.ui.widget.dialog;

/**
 * Held only weakly by switch dialogs, so the caller must keep its own reference.
 */
public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
