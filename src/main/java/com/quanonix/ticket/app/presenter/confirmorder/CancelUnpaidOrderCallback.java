/*
 * Reports a cancel of SeatPresenter's unpaid order to its view and, once the cancel succeeds, runs
 * the unpaid-order check again; each callback does nothing while no view is attached.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/** Cancels SeatPresenter's unpaid order, then checks again. */
class CancelUnpaidOrderCallback extends ShawshankCallback<BaseMo> {
    final SeatPresenter presenter;

    CancelUnpaidOrderCallback(SeatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().showCancelOrderLoading();
        }
    }

    @Override
    public void onSuccess(BaseMo result) {
        if (presenter.isViewAttached()) {
            presenter.getView().cancelOrderSuccess();
            // Sits inside the attached check, so a cancel that succeeds after the view has
            // detached never triggers the new check.
            presenter.checkUnpaidOrder();
        }
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        if (presenter.isViewAttached()) {
            presenter.getView().cancelOrderFail(msg);
        }
    }
}
