/*
 * Hooks the pay dialog's listeners use to dismiss, clear, select and validate.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

public interface DialogActions {
    void onDismiss();

    void onClear();

    boolean isSelectionValid();

    void onSelect(int pos);

    String getSelectedText();
}
