/*
 * Connects a pay-tool selection dialog to the goods-order presenter. onSelect passes the tapped
 * row position to choosePayTool, isSelectionValid calls confirmPayTool, and getSelectedText builds
 * the summary line from the presenter's pay parameter map. Clear and dismiss events are ignored.
 */
package com.quanonix.ticket.app.ui.activity;

import java.util.Map;

import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.app.ui.widget.dialog.DialogActions;

class ConfirmGoodOrderPayToolDialogCallback implements DialogActions {
    final ConfirmGoodOrderActivity activity;

    ConfirmGoodOrderPayToolDialogCallback(ConfirmGoodOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear(){

    }

    /**
     * Always reports the selection as valid; the presenter call runs and does not gate
     * the dialog here.
     */
    @Override
    public boolean isSelectionValid() {
        activity.presenter.confirmPayTool();
        return true;
    }

    @Override
    public void onSelect(int position) {
        activity.presenter.choosePayTool(position);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public String getSelectedText() {
        // A null map from the presenter produces an empty string rather than a description.
        Map<String, Object> payInfo = activity.presenter.getPayParams();
        if (payInfo == null)
            return "";
        // The (int) cast unboxes "type", so that entry must be present. The Integer casts let a
        // null consumeTimes or pointDiscount pass on to getPayDescription.
        return MemberCardHelper.getInstance().getPayDescription(activity, (String) payInfo.get("totalPrice"),
                (Integer) payInfo.get("consumeTimes"),
                (Integer) payInfo.get("pointDiscount"),
                (int) payInfo.get("type"));
    }
}
