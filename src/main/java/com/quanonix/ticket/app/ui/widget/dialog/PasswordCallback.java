/*
 * Reports the result of the card password prompt.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

public interface PasswordCallback {
    void onPasswordConfirm(String pass);

    void onPasswordCancel();
}
