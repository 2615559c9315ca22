/*
 * Drives FilmListPresenterImpl's film-list request. Start shows loading, and both success and
 * failure hide it before anything else. On failure the message is written to the presenter's
 * errorMessage field before showError, which reads that field, so the two steps must stay in this
 * order.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.R;
import com.quanonix.ticket.biz.model.FilmSimpleMo;
import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

/**
 * The films of the city for the films tab; a failure shows the server's message, or a plain one.
 */
class FilmListCallback extends ShawshankCallback<List<FilmSimpleMo>> {
    final FilmListPresenterImpl presenter;

    FilmListCallback(FilmListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.showLoading();
    }

    @Override
    public void onSuccess(List<FilmSimpleMo> result) {
        presenter.hideLoading();
        presenter.showFilms(result);
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        presenter.hideLoading();
        // An empty server message becomes the film_list_load_fail string. For example, "" gives
        // the resource, while "busy" is kept as it is.
        presenter.errorMessage = CommonUtils.getInstance().isEmpty(msg)
                ? TicketBaseApplication.getInstance().getString(R.string.film_list_load_fail) : msg;
        presenter.showError();
    }
}
