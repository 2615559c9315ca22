/*
 * Handles the seat-lock request for SeatPresenter, together with the seats the user chose. On
 * success it stores a LockSeatsVo built from the reply and those seats in presenter.lockSeats,
 * tells the view, replaces any running CountdownTimer with one ending at the lock's end time, and
 * calls goOn. A login-required failure goes to loginCancel. Other failures show the message and
 * reload the seat map. Nothing is done once the view is detached.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.alipics.movie.seat.model.FlagSeatMo;
import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.app.presenter.vModel.LockSeatsVo;
import com.quanonix.ticket.biz.model.LockSeatsMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.widget.CountdownTimer;

import java.util.List;

/** Locks SeatPresenter's chosen seats and starts the countdown; a failed lock loads the map again. */
class LockSeatsCallback extends ShawshankCallback<LockSeatsMo> {
    final SeatPresenter presenter;
    /**
     * Kept so that LockSeatsVo can pair the server's reply with the seats that were requested.
     */
    final List<FlagSeatMo> chosen;

    LockSeatsCallback(SeatPresenter presenter, List<FlagSeatMo> chosen) {
        this.presenter = presenter;
        this.chosen = chosen;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().lockingSeat();
        }
    }

    @Override
    public void onSuccess(LockSeatsMo result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.lockSeats = new LockSeatsVo(result, chosen);
        presenter.getView().lockSeatSuccess();
        // Any earlier timer is cancelled before init starts one for this lock's end time.
        if (CountdownTimer.instance != null) {
            CountdownTimer.instance.cancel();
        }
        CountdownTimer.init(presenter.lockSeats.getEndTime());
        // goOn runs last, after lockSeats holds the new lock and the countdown has started.
        presenter.goOn();
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Shawshank.CODE_NEED_LOGIN leads to loginCancel without reloading the seat map.
        if (code == Shawshank.CODE_NEED_LOGIN) {
            presenter.getView().loginCancel();
        } else {
            presenter.getView().lockSeatFail(msg);
            presenter.loadSeats();
        }
    }
}
