/*
 * Drives a cinema-detail request on behalf of CinemaDetailActivity. A loading dialog goes up
 * before the request runs and comes down after a cached result, a fresh result or a failure. A
 * good result is wrapped in a CinemaDetailVo and stored on the activity before showCinemaDetail
 * renders it, so the render always reads the new view model.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.CinemaDetailVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.CinemaDetailMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;
import com.quanonix.ticket.common.util.CommonUtils;

class CinemaDetailCallback implements ShawshankCallback2<CinemaDetailMo> {
    final CinemaDetailActivity activity;

    CinemaDetailCallback(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        DialogHelper.getInstance().showLoading(activity,activity.getResources().getString(R.string.loading_cinema_detail),false);
    }

    @Override
    public void onHitCache(boolean success, CinemaDetailMo cinemaDetail) {
        // A failed cache lookup leaves the activity's current view model and screen untouched, but
        // the loading dialog is still dismissed below.
        if (success) {
            activity.cinemaDetailVo = new CinemaDetailVo(cinemaDetail);
            activity.showCinemaDetail();
        }

        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void onSuccess(CinemaDetailMo cinemaDetail) {
        activity.cinemaDetailVo = new CinemaDetailVo(cinemaDetail);
        activity.showCinemaDetail();
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void onFail(int errorCode, int subCode, String message) {
        DialogHelper.getInstance().dismissLoading();
        // The server message is only toasted when it is non-empty.
        if (!CommonUtils.getInstance().isEmpty(message)) {
            CommonUtils.getInstance().showToast(activity, message);
        }

        // The exception handed to handleError carries the activity's own errorMessage field, not
        // the server message shown above.
        activity.handleError(new Exception(activity.errorMessage), false);
    }
}
