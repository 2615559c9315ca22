/*
 * Handles the cinema-list reply for the bind screen, whose request id is the hash of the city code
 * asked for. A non-empty list is cached under that id, but it is shown only if the city selected
 * now has the same hash. A late reply for a city the user has already left therefore fills the
 * cache without replacing what is on screen.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.CinemaListVoEx;
import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

class BindCinemaListCallback extends ShawshankCallback<List<CinemaMo>> {
    final MemberCardBindPresenter presenter;

    BindCinemaListCallback(MemberCardBindPresenter presenter, int requestId) {
        super(requestId);
        this.presenter=presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(presenter.isViewAttached()) presenter.getView().loadingCinema();
    }

    @Override
    public void onSuccess(List<CinemaMo> result) {
        super.onSuccess(result);
        if(!CommonUtils.getInstance().isEmpty(result)){
            final CinemaListVoEx cinemaListVoEx=new CinemaListVoEx(result);
            presenter.cinemaCache.put(requestId,cinemaListVoEx);
            if(presenter.selectedCity.getCityCode().hashCode()==requestId) presenter.showCinemaList(cinemaListVoEx.getListCinemaName());
        }else {
            // An empty list is not cached, so the next loadCinemas for this city asks again.
            if(presenter.isViewAttached()) presenter.getView().noCinemaData();
        }
    }

    @Override
    public void onFail(int errCode, int bizCode, String msg) {
        super.onFail(errCode, bizCode, msg);
        if(presenter.isViewAttached()) presenter.getView().loadingCinemaFail(msg);
    }
}
