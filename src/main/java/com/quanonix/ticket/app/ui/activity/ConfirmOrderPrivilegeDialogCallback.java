/*
 * Connects the privilege selection dialog to the order presenter. Each selected position goes to
 * onPrivilegeSelected, validity comes from validateCoupons, and dismissing the dialog calls
 * goBind. getSelectedText supplies null, and clearing does nothing.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.DialogActions;

class ConfirmOrderPrivilegeDialogCallback implements DialogActions {
    final ConfirmOrderActivity activity;

    ConfirmOrderPrivilegeDialogCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear(){

    }

    @Override
    public boolean isSelectionValid() {
        return activity.presenter.validateCoupons();
    }

    @Override
    public void onSelect(int position) {
        activity.presenter.onPrivilegeSelected(position);
    }

    @Override
    public void onDismiss() {
        // Every dismissal reaches goBind; this callback has no branch that skips it.
        activity.presenter.goBind();
    }

    @Override
    public String getSelectedText() {
        return null;
    }
}
