/*
 * Drives one load of the comment list screen. A loading dialog with the loading_comment_list text
 * appears first. A cache hit or network success then wraps the result in a FilmCommentListVo and
 * passes it to updateCommentList, while a failure shows the error. Every result path calls
 * stopRefreshing and dismissLoading, so neither the refresh state nor the dialog is left hanging.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.FilmCommentListVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.FilmCommentListMo;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

class FilmCommentListDataCallback implements ShawshankCallback2<FilmCommentListMo> {
    final FilmCommentListActivity activity;

    FilmCommentListDataCallback(FilmCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        DialogHelper.getInstance().showLoading(activity, activity.getResources().getString(R.string.loading_comment_list),false);
    }

    @Override
    public void onHitCache(boolean success, FilmCommentListMo result) {
        // Refreshing stops before the success flag is checked, so it ends on both cached outcomes.
        activity.stopRefreshing();

        if (success) {
            final FilmCommentListVo commentListVo = new FilmCommentListVo(result);
            FilmCommentListActivity.updateCommentList(activity, commentListVo);
        } else {
            // A failed cache hit shows the activity's errorMessage and never reaches
            // updateCommentList.
            activity.showError(new Exception(activity.errorMessage), false);

        }

        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void onSuccess(FilmCommentListMo result) {
        activity.stopRefreshing();
        // Network results go through the same FilmCommentListVo conversion as cache hits, so both
        // paths fill the list the same way.
        final FilmCommentListVo commentListVo = new FilmCommentListVo(result);
        FilmCommentListActivity.updateCommentList(activity, commentListVo);

        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void onFail(int errorCode, int internalErrorCode, String exception) {
        DialogHelper.getInstance().dismissLoading();
        activity.stopRefreshing();
        // A non-empty server message is shown first. The error view with errorMessage follows on
        // every failure, whether or not a message was shown.
        if (!CommonUtils.getInstance().isEmpty(exception)) {
            CommonUtils.getInstance().showMessage(activity, exception);
        }
        activity.showError(new Exception(activity.errorMessage), false);
    }
}
