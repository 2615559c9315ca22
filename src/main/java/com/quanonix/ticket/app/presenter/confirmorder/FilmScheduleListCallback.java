/*
 * Reports FilmSchedulePresenter's schedule request. Start shows the loading dialog with
 * presenter.loadingTip, success passes result.films to showFilms, and failure shows the server's
 * message or presenter.noScheduleTip. Each step first checks that a view is attached, so replies
 * after detach are ignored. Both tips are set in the presenter's readIntent, which must run before
 * the request.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.ScheduleListMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

/** The cinema's schedule list for FilmSchedulePresenter: its films are shown, a failure shows no schedules. */
class FilmScheduleListCallback extends ShawshankCallback<ScheduleListMo> {
    final FilmSchedulePresenter presenter;

    FilmScheduleListCallback(FilmSchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().showLoadingDialog(presenter.loadingTip);
        }
    }

    @Override
    public void onSuccess(ScheduleListMo result) {
        if (presenter.isViewAttached()) {
            presenter.getView().cancelLoadingDialog();
            // showFilms goes on to select a film and its first date, so one reply fills the
            // gallery, the dates and the schedules.
            presenter.showFilms(result.films);
        }
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        if (presenter.isViewAttached()) {
            presenter.getView().cancelLoadingDialog();
            // An empty message falls back to noScheduleTip. For example, "" shows the no_schedule
            // string, while "closed" is shown as it stands.
            presenter.getView().showNoScheduleListData(new Exception(CommonUtils.getInstance().isEmpty(msg) ? presenter.noScheduleTip : msg), true);
        }
    }
}
