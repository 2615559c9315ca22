/*
 * Handles one comment request for the film comment screen. A loading dialog appears before the
 * request and is dismissed on success or failure. Success refreshes the comments, and failure
 * shows a message. Cache hits are ignored.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

class FilmCommentCallback implements ShawshankCallback2<BaseMo> {
    final FilmCommentActivity activity;

    FilmCommentCallback(FilmCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        DialogHelper.getInstance().showLoading(activity,null,false);
    }

    @Override
    public void onHitCache(boolean success, BaseMo result) {

    }

    @Override
    public void onSuccess(BaseMo result) {
        DialogHelper.getInstance().dismissLoading();
        // The response can arrive after the screen has started finishing, so the refresh is
        // skipped in that case.
        if (!activity.isFinishing()) {
            activity.refreshComments();
        }
    }

    @Override
    public void onFail(int errorCode, int internalErrorCode, String exception) {
        DialogHelper.getInstance().dismissLoading();
        // The server's text is preferred when it is non-empty; otherwise the activity's
        // errorMessage is shown, so a failure always shows a message.
        if (!CommonUtils.getInstance().isEmpty(exception)) {
            CommonUtils.getInstance().showMessage(activity, exception);
        } else {
            CommonUtils.getInstance().showMessage(activity, activity.errorMessage);
        }
    }
}
