package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.BannerMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

import java.util.List;

/**
 * The city's banners for the cinemas tab; without them the banner strip is hidden.
 */
class BannerListCallback extends ShawshankCallback<List<BannerMo>> {
    final CinemaListPresenter presenter;

    BannerListCallback(CinemaListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<BannerMo> result) {
        presenter.showBanners(result);
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        presenter.showBanners(null);
    }
}
