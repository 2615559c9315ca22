/*
 * Takes a film from the saved state or the intent and requests, for the city in "selectCityCode",
 * the cinemas showing it, grouped by date. It then shows a date strip and the chosen date's
 * cinemas. attachView must run first, because it sets the film, the service and the two tip
 * strings that loadCinemas and its callback use. The reply becomes a CinemaListByFilmIdVo whose
 * dateTagList and cinemaVoLists share the same date positions. selectDate keeps the chosen date's
 * list in cinemas, which selectCinema indexes. Requests are tagged with hashCode() so that
 * cancelOnExit can cancel them.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vInterface.CinemaShowListByFilmIdMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.CinemaListByFilmIdVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.presenter.vModel.FilmSimpleVo;
import com.quanonix.ticket.app.ui.activity.SelectFilmShowActivity;
import com.quanonix.ticket.biz.model.DateCinemasMo;
import com.quanonix.ticket.biz.remote.CinemaServiceImpl;
import com.quanonix.ticket.biz.request.CinemaListByFilmRequest;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

/**
 * Presenter of a film's cinemas: the film's show dates in the chosen city and, for the chosen date,
 * the cinemas showing it. The film comes under "film" and may be null.
 */
public class CinemaShowListByFilmIdPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<CinemaShowListByFilmIdMVPInterface> {
    /**
     * saveState writes the film back under "film", the key attachView reads, so a recreated screen
     * finds the same film.
     */
    private FilmSimpleVo film;
    /**
     * Set by showDates. selectDate reads it without a null check, so it only works after a
     * successful reply.
     */
    private CinemaListByFilmIdVo cinemaListVo;
    /**
     * The chosen date's cinemas. selectCinema's position indexes this list.
     */
    private List<CinemaVo> cinemas;
    private String loadingTip;
    private String noCinemaTip;
    private CinemaService cinemaService;

    /** Attaches the view, reads the film and loads its cinemas. */
    public void attachView(CinemaShowListByFilmIdMVPInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        // A saved state takes precedence over the intent extras, so after recreation the film kept
        // by saveState is used.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        if (bundle != null) {
            this.film = (FilmSimpleVo) bundle.getSerializable("film");
        }
        this.cinemaService = (CinemaService) ShawshankServiceManager.getSafeShawshankService(CinemaService.class.getName(), CinemaServiceImpl.class.getName());
        this.loadingTip = TicketBaseApplication.getInstance().getResources().getString(R.string.loading_cinema);
        this.noCinemaTip = TicketBaseApplication.getInstance().getResources().getString(R.string.no_cinema_show);
        // The view is set up before loading, so the loading dialog and the empty states have
        // widgets to use.
        view.initView();
        view.initListener();
        loadCinemas();
    }

    public Bundle saveState(Bundle outState) {
        outState.putSerializable("film", this.film);
        return outState;
    }

    public String getFilmName() {
        return this.film == null ? null : this.film.getFilmName();
    }

    /** Asks for the cinemas of the city chosen in the app ("selectCityCode") that show the film. */
    public void loadCinemas() {
        // With no film or no film id, no request is sent and the no-cinema tip is shown at once.
        if (CommonUtils.getInstance().isEmpty(this.film) || CommonUtils.getInstance().isEmpty(this.film.getFilmId())) {
            getView().showNoCinemaListData(new Exception(this.noCinemaTip), true);
            return;
        }
        CinemaListByFilmRequest request = new CinemaListByFilmRequest();
        // The city is read when the request is built, so a changed "selectCityCode" applies to the
        // next loadCinemas.
        request.cityCode = PreferenceStore.getInstance(TicketBaseApplication.getInstance()).getString("selectCityCode");
        request.filmId = this.film.getFilmId();
        this.cinemaService.getCinemaListByFilm(this.hashCode(), request, new ShawshankCallback<List<DateCinemasMo>>() {
            // Every callback method checks isViewAttached, since a reply can arrive after the view
            // is gone.
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showLoadingDialog(loadingTip);
                }
            }

            @Override
            public void onSuccess(List<DateCinemasMo> result) {
                if (isViewAttached()) {
                    getView().cancelLoadingDialog();
                    showDates(result);
                }
            }

            @Override
            public void onFail(int code, int bizCode, String msg) {
                if (isViewAttached()) {
                    getView().cancelLoadingDialog();
                    // The server's message is only shown as a tip when it is non-empty. The
                    // no-cinema state is shown either way.
                    if (!CommonUtils.getInstance().isEmpty(msg)) {
                        getView().showTips(msg);
                    }
                    getView().showNoCinemaListData(new Exception(noCinemaTip), true);
                }
            }
        });
    }

    /**
     * Called only from onSuccess after the attachment check, so it uses getView without checking
     * again.
     */
    void showDates(List<DateCinemasMo> dates) {
        this.cinemaListVo = new CinemaListByFilmIdVo(dates);
        if (CommonUtils.getInstance().isEmpty(this.cinemaListVo.dateTagList)) {
            getView().showNoCinemaListData(new Exception(this.noCinemaTip), true);
            return;
        }
        getView().initShowDateHSV(this.cinemaListVo.dateTagList);
        getView().showDateList();
        // The first date is selected automatically, so a list is visible without a tap.
        selectDate(0);
    }

    /** A date was chosen: the cinemas showing the film that day. */
    public void selectDate(int position) {
        getView().selectShowDateHSVItem(position);
        // Assumes one cinema list for each date tag. For example, with three dates, position 2
        // takes the third list.
        this.cinemas = this.cinemaListVo.cinemaVoLists.get(position);
        if (CommonUtils.getInstance().isEmpty(this.cinemas)) {
            // Passes false here, where the whole-result empty cases pass true.
            getView().showNoCinemaListData(new Exception(this.noCinemaTip), false);
        } else {
            getView().setCinemaData(this.cinemas);
            getView().showCinemaList();
        }
    }

    /** A cinema was chosen: its showings, the film first. */
    public void selectCinema(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("skipClassName", SelectFilmShowActivity.class.getName());
        bundle.putSerializable(IntentKeys.selectCinema, this.cinemas.get(position));
        // The film id goes under "filmId", which FilmSchedulePresenter reads to select this film
        // first.
        bundle.putSerializable("filmId", this.film.getFilmId());
        getView().pageSkip(bundle);
    }

    public void goBack() {
        getView().back();
    }

    /** Detaches the view; a true cancelTask also cancels the request in flight. */
    public void cancelOnExit(boolean cancelTask) {
        // Cancelling needs both the request (cancelTask true) and a service, and the service
        // exists only once attachView has run. The same flag is passed on to detachView.
        if (cancelTask && this.cinemaService != null) {
            this.cinemaService.cancel(this.hashCode());
        }
        detachView(cancelTask);
    }
}
