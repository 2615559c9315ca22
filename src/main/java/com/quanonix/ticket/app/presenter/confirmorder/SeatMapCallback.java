/*
 * Receives the seat map for SeatPresenter: on success it builds the presenter's section from the
 * seats, shows any notice, hands the view that single section and resets the chosen count to zero.
 * A null map or empty seat list shows the empty state instead, and a login-required failure is
 * handled apart from other failures.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.model.SeatMapMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.Collections;

/** The hall's seats for SeatPresenter, with the showing's notice. */
class SeatMapCallback extends ShawshankCallback<SeatMapMo> {
    final SeatPresenter presenter;

    SeatMapCallback(SeatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().loadingSeat();
        }
    }

    @Override
    public void onSuccess(SeatMapMo seatMap) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Checked before section is built, so an empty answer leaves any earlier section in place.
        if (seatMap == null || CommonUtils.getInstance().isEmpty(seatMap.seats)) {
            presenter.getView().receiveEmptySeatList();
            return;
        }
        // Stored on the presenter because onSeatClick, chosenSeats and onResume all work on this
        // map.
        presenter.section = SeatPresenter.section(seatMap.seats);
        if (!CommonUtils.getInstance().isEmpty(seatMap.notice)) {
            presenter.getView().showNotice(seatMap.notice);
        }
        // The view gets a one-element list because section builds one map for the whole hall.
        presenter.getView().receiveSeatList(Collections.singletonList(presenter.section));
        presenter.getView().showSectionSeat(presenter.section);
        // A fresh map starts with nothing chosen, since every seat status comes straight from the
        // server.
        presenter.getView().refreshSelectSeatCount(0);
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        if (presenter.isViewAttached()) {
            // A login-required failure goes to loginCancel rather than the seat error.
            if (code == Shawshank.CODE_NEED_LOGIN) {
                presenter.getView().loginCancel();
            } else {
                presenter.getView().receiveSeatListFail(msg);
            }
        }
    }
}
