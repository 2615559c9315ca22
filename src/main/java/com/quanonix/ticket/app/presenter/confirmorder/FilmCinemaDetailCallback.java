/*
 * Wraps the cinema detail reply in CinemaDetailVo and hands its cinemaSpecialOfferVoList to
 * FilmSchedulePresenter's view as special services, while a view is attached. Start and failure
 * are not overridden.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.CinemaDetailVo;
import com.quanonix.ticket.biz.model.CinemaDetailMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/** The cinema's detail for FilmSchedulePresenter: its special services are shown. */
class FilmCinemaDetailCallback extends ShawshankCallback<CinemaDetailMo> {
    final FilmSchedulePresenter presenter;

    FilmCinemaDetailCallback(FilmSchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CinemaDetailMo result) {
        if (presenter.isViewAttached()) {
            presenter.getView().setSpecialServices(new CinemaDetailVo(result).cinemaSpecialOfferVoList);
        }
    }
}
