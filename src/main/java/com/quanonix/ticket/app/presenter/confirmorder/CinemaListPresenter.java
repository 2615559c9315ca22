/*
 * Loads the banners and the cinemas for the city code stored under "selectCityCode" and pushes
 * them to the view. Both requests are tagged with the presenter's hashCode(), and loadData and
 * release cancel by that same tag, so a new load first drops this presenter's earlier requests.
 * Replies come back through BannerListCallback and CinemaListTabCallback, which call the
 * package-private show methods. The click handlers index into the lists those show methods stored,
 * so a position refers to the last list handed to the view.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vInterface.CinemaListMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.BannerListVo;
import com.quanonix.ticket.app.presenter.vModel.BannerVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaListVoEx;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.ui.activity.SelectFilmShowActivity;
import com.quanonix.ticket.biz.model.BannerMo;
import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.biz.remote.BannerServiceImpl;
import com.quanonix.ticket.biz.remote.CinemaServiceImpl;
import com.quanonix.ticket.biz.requestMo.CinemaListRequest;
import com.quanonix.ticket.biz.service.BannerService;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

/**
 * The cinemas tab: the banners and the cinemas of the stored city. A banner opens its page.
 */
public class CinemaListPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<CinemaListMVPInterface> {
    /**
     * Both services are fetched once in the constructor, and the same instances are used for
     * requests and cancels. Cancelling by tag only reaches requests made through them.
     */
    private final BannerService bannerService;
    private final CinemaService cinemaService;
    /**
     * Set by every showBanners call, even with no view attached. onBannerClick indexes into it, so
     * positions match the list given to setBannerListData.
     */
    private List<BannerVo> banners;
    /**
     * Set only while a view is attached, by showCinemas. onCinemaClick indexes into it.
     */
    private List<CinemaVo> cinemas;

    public CinemaListPresenter() {
        bannerService = (BannerService) ShawshankServiceManager.getSafeShawshankService(BannerService.class.getName(), BannerServiceImpl.class.getName());
        cinemaService = (CinemaService) ShawshankServiceManager.getSafeShawshankService(CinemaService.class.getName(), CinemaServiceImpl.class.getName());
    }

    /**
     * Hands the view to super.attachView, then fills it and loads the city's banners and cinemas.
     */
    public void attach(CinemaListMVPInterface view, Bundle extras) {
        // The view is attached first because initView, initListener and every later show method go
        // through isViewAttached and getView. The extras are not read.
        super.attachView(view);
        view.initView();
        view.initListener();
        loadData();
    }

    /** Loads the banners and the cinemas of the stored city; answers still out for an earlier city are dropped. */
    public void loadData() {
        // Both cancels run before the city is read, so each presenter has at most one banner
        // request and one cinema request outstanding.
        bannerService.cancel(hashCode());
        cinemaService.cancel(hashCode());
        // The city is read on every call, so a caller that changes "selectCityCode" and then calls
        // loadData gets the new city's data.
        String cityCode = PreferenceStore.getInstance(TicketBaseApplication.getInstance()).getString("selectCityCode");
        bannerService.getBannerList(hashCode(), cityCode, new BannerListCallback(this));
        // Only the city is set on the request; its other two arguments are null.
        cinemaService.getCinemaList(hashCode(), new CinemaListRequest(cityCode, null, null), new CinemaListTabCallback(this));
    }

    void showBanners(List<BannerMo> bannerMos) {
        // The converted list is kept before the attachment check, so a later click can still find
        // it.
        banners = new BannerListVo(bannerMos).getBannerList();
        if (isViewAttached()) {
            // An empty list shows the no-banner state. Otherwise the data is set before the list
            // is shown.
            if (CommonUtils.getInstance().isEmpty(banners)) {
                getView().showNoBannerData();
            } else {
                getView().setBannerListData(banners);
                getView().showBannerList();
            }
        }
    }

    void showCinemas(List<CinemaMo> cinemaMos) {
        if (isViewAttached()) {
            // The loading dialog opened by showLoading is dismissed before the new data is set.
            getView().cancelLoadingDialog();
            cinemas = new CinemaListVoEx(cinemaMos).getCinemaVos();
            getView().setCinemaData(cinemas);
            getView().showCinemaList();
        }
    }

    void showCinemaError(String msg) {
        if (isViewAttached()) {
            getView().cancelLoadingDialog();
            // An empty message falls back to the get_location_fail string. For example, "" shows
            // that resource, while "timeout" is shown as it stands.
            String message = CommonUtils.getInstance().isEmpty(msg)
                    ? TicketBaseApplication.getInstance().getString(R.string.get_location_fail) : msg;
            getView().showNoCinemaListData(new Exception(message), true);
        }
    }

    void showLoading() {
        if (isViewAttached()) {
            // Called from CinemaListTabCallback.onStart, with the loading_cinema string as the
            // dialog text.
            getView().showLoadingDialog(TicketBaseApplication.getInstance().getString(R.string.loading_cinema));
        }
    }

    /** A banner's page opens, when it has one. */
    public void onBannerClick(int position) {
        // The position indexes banners from the last showBanners call.
        String linkUrl = banners.get(position).getLinkUrl();
        // A banner with an empty link does nothing.
        if (isViewAttached() && !CommonUtils.getInstance().isEmpty(linkUrl)) {
            getView().goToWebView(linkUrl);
        }
    }

    /** A cinema's showings open. */
    public void onCinemaClick(int position) {
        if (isViewAttached()) {
            Bundle bundle = new Bundle();
            // pageSkip receives the target activity under "skipClassName". The cinema goes under
            // IntentKeys.selectCinema, the key FilmSchedulePresenter reads its cinema from.
            bundle.putString("skipClassName", SelectFilmShowActivity.class.getName());
            bundle.putSerializable(IntentKeys.selectCinema, cinemas.get(position));
            getView().pageSkip(bundle);
        }
    }

    public void release() {
        // Both services are cancelled by the same hashCode() tag used for the requests, and the
        // view is then detached with false.
        bannerService.cancel(hashCode());
        cinemaService.cancel(hashCode());
        detachView(false);
    }
}
