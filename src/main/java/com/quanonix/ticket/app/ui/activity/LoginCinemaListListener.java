/*
 * Ties a cinema-list request to the chooser screen. It shows a loading dialog when the request
 * starts and dismisses it on success or failure. Success hands the list to handleCinemas, and
 * failure toasts the server's message.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.common.shawshank.ShawshankListener;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

/**
 * Loads the cinemas of the card-login city, with a loading dialog while it runs.
 */
class LoginCinemaListListener implements ShawshankListener<List<CinemaMo>> {
    final LoginCinemaChooseActivity activity;

    LoginCinemaListListener(LoginCinemaChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        // Shown before the request runs; each outcome below that reaches the screen dismisses it.
        DialogHelper.getInstance().showLoading(activity, null, false);
    }

    @Override
    public void onSuccess(List<CinemaMo> cinemas) {
        DialogHelper.getInstance().dismissLoading();
        activity.handleCinemas(cinemas);
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        DialogHelper.getInstance().dismissLoading();
        // With an empty message the dialog just closes and nothing is shown.
        if (!CommonUtils.getInstance().isEmpty(msg)) {
            CommonUtils.getInstance().showToast(activity, msg);
        }
    }

    @Override
    public void onHitCache(boolean valid, List<CinemaMo> cinemas) {
    }
}
