/*
 * Relays the lifecycle of a film-detail request to its presenter. It shows the loading dialog
 * before the request and renders a successful cached or network result through handleFilmDetail.
 * On failure it closes the dialog, shows any server message and then the not-found error. Each
 * step first checks that the view is still attached, so a result that arrives after the screen has
 * gone is dropped.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.FilmDetailMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;
import com.quanonix.ticket.common.util.CommonUtils;

class FilmDetailCallback implements ShawshankCallback2<FilmDetailMo> {
    final FilmDetailPresenter presenter;

    FilmDetailCallback(FilmDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPreExecute() {
        if(this.presenter.isViewAttached()) {
            this.presenter.getView().showLoadingDialog(this.presenter.loadingTip);
        }

    }

    @Override
    public void onHitCache(boolean success, FilmDetailMo result) {
        // A failed cache lookup does nothing and leaves the loading dialog open for the network
        // result.
        if(this.presenter.isViewAttached() && success) {
            this.presenter.handleFilmDetail(result);
            this.presenter.getView().cancelLoadingDialog();
        }

    }

    @Override
    public void onSuccess(FilmDetailMo result) {
        if(this.presenter.isViewAttached()) {
            this.presenter.getView().cancelLoadingDialog();
            this.presenter.handleFilmDetail(result);
        }

    }

    @Override
    public void onFail(int rpcId, int errorCode, String errorMessage) {
        if(this.presenter.isViewAttached()) {
            this.presenter.getView().cancelLoadingDialog();
            // The server message is shown only when it is non-empty, but the generic not-found
            // error follows in both cases.
            if(!CommonUtils.getInstance().isEmpty(errorMessage)) {
                this.presenter.getView().showTips(errorMessage);
            }

            this.presenter.getView().showError(new Exception(this.presenter.noFoundFilmTip), false);
        }

    }
}
