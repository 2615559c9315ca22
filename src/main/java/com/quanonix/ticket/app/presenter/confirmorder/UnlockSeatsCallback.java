package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/** Frees SeatPresenter's seat lock when the map is back; its answer changes nothing. */
class UnlockSeatsCallback extends ShawshankCallback<BaseMo> {
}
