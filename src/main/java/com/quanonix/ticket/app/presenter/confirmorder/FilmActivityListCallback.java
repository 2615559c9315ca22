/*
 * Converts the cinema's activities into ActivitySimpleVo items for FilmSchedulePresenter's view,
 * while a view is attached. A null result is treated like an empty list. Only onSuccess is
 * overridden, so start and failure keep ShawshankCallback's own handling.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.ActivitySimpleVo;
import com.quanonix.ticket.biz.model.ActivitySimpleMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

import java.util.ArrayList;
import java.util.List;

/** The cinema's activities for FilmSchedulePresenter: shown, the list hidden when there are none. */
class FilmActivityListCallback extends ShawshankCallback<List<ActivitySimpleMo>> {
    final FilmSchedulePresenter presenter;

    FilmActivityListCallback(FilmSchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ActivitySimpleMo> result) {
        if (presenter.isViewAttached()) {
            List<ActivitySimpleVo> activities = new ArrayList<>();
            if (result != null) {
                for (ActivitySimpleMo mo : result) {
                    activities.add(new ActivitySimpleVo(mo));
                }
            }
            // The non-empty flag is passed twice here and once to showActivityList. For example,
            // zero activities gives setActivityListData(empty, false, false) and then
            // showActivityList(false).
            presenter.getView().setActivityListData(activities, !activities.isEmpty(), !activities.isEmpty());
            presenter.getView().showActivityList(!activities.isEmpty());
        }
    }
}
