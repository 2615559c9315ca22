/*
 * Forwards the cinema-list request's start, success and failure to CinemaListPresenter's
 * showLoading, showCinemas and showCinemaError. Each of those checks that a view is attached
 * before touching it.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

import java.util.List;

/**
 * The city's cinemas for the cinemas tab.
 */
class CinemaListTabCallback extends ShawshankCallback<List<CinemaMo>> {
    final CinemaListPresenter presenter;

    CinemaListTabCallback(CinemaListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.showLoading();
    }

    @Override
    public void onSuccess(List<CinemaMo> result) {
        presenter.showCinemas(result);
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        presenter.showCinemaError(msg);
    }
}
