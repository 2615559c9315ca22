/*
 * Reports the password-change request to the password screen. A loading dialog opens before the
 * request and is dismissed on either outcome. A failure shows the server's message in a one-button
 * dialog, and success shows a toast and closes the screen. Cached results are ignored.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.ShawshankListener;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * The password change, with a loading dialog while it runs: the server's refusal in a dialog, or the
 * screen closes.
 */
class ModifyPasswordSubmitCallback implements ShawshankListener<BaseMo> {
    final ModifyPasswordActivity activity;

    ModifyPasswordSubmitCallback(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        DialogHelper.getInstance().showLoading(activity, null, false);
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        DialogHelper.getInstance().dismissLoading();
        // A dialog should not be shown on an activity that is closing, so the message is dropped
        // once the screen is finishing.
        if (!activity.isFinishing()) {
            DialogHelper.getInstance().showSwitchDialog(activity, msg, activity.getString(R.string.ensure_back), null, null).show();
        }
    }

    @Override
    public void onSuccess(BaseMo baseMo) {
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showToast(activity, activity.getString(R.string.modify_password_success));
        activity.finish();
    }

    @Override
    public void onHitCache(boolean valid, BaseMo baseMo) {
    }
}
