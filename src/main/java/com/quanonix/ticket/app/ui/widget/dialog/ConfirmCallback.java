package com.quanonix.ticket.app.ui.widget.dialog;

/**
 * Button actions of a switch dialog: onConfirm for the left button, onCancel for the right.
 */
public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
