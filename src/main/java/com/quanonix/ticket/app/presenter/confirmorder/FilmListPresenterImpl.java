/*
 * Fetches one film list for the city in "selectCityCode" and splits it into a hot list and a
 * coming list. It hands both to the view, then switches the view to the list chosen by filmFilter.
 * setExtras drives startup: it restores the filter, sets up the views and loads. Requests are
 * tagged with hashCode(), and loadData cancels the previous one first, so refresh, retry and city
 * changes leave a single request in flight. FilmListCallback calls back into showLoading,
 * hideLoading, showFilms and showError, and sets errorMessage.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.FilmListPresenter;
import com.quanonix.ticket.app.presenter.vModel.FilmListVo;
import com.quanonix.ticket.app.presenter.vModel.FilmSimpleVo;
import com.quanonix.ticket.app.ui.activity.FilmDetailActivity;
import com.quanonix.ticket.biz.model.FilmSimpleMo;
import com.quanonix.ticket.biz.remote.FilmServiceImpl;
import com.quanonix.ticket.biz.service.FilmService;
import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The films tab: the films showing and coming in the stored city, one list shown at a time.
 */
public class FilmListPresenterImpl extends FilmListPresenter {
    /**
     * 0 shows the films showing, 1 the films coming; kept under "filmFilter".
     */
    private int filmFilter = 0;
    /**
     * Set true by showLoading and false by hideLoading; isLoading reports it.
     */
    private boolean loading = false;
    private FilmListVo hotFilms;
    private FilmListVo comingFilms;
    /**
     * Package-visible so that FilmListCallback can set it just before calling showError.
     */
    String errorMessage;
    private final FilmService filmService;

    public FilmListPresenterImpl() {
        filmService = (FilmService) ShawshankServiceManager.getSafeShawshankService(FilmService.class.getName(), FilmServiceImpl.class.getName());
    }

    @Override
    protected void setExtras(Bundle extras) {
        // restoreState runs before loadData, so the restored filter is already in place when
        // showFilms switches the view.
        super.setExtras(extras);
        restoreState(extras);
        initViews();
        loadData();
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "filmFilter" shows
            // the films showing.
            filmFilter = savedInstanceState.getInt("filmFilter");
        }
    }

    @Override
    protected void loadData() {
        // Cancels the earlier request under the same tag before asking again.
        filmService.cancel(hashCode());
        String cityCode = PreferenceStore.getInstance(TicketBaseApplication.getInstance()).getString("selectCityCode");
        filmService.getFilmList(hashCode(), cityCode, new FilmListCallback(this));
    }

    /**
     * Splits the city's films into the showing and the coming list and shows the chosen one.
     */
    void showFilms(List<FilmSimpleMo> films) {
        List<FilmSimpleMo> hotFilms = new ArrayList<>();
        List<FilmSimpleMo> comingFilms = new ArrayList<>();
        if (films != null) {
            for (FilmSimpleMo film : films) {
                // A hot film goes only to the hot list, and a film that is neither hot nor coming
                // is dropped. For example, A hot, B coming and C neither gives hot [A] and coming
                // [B].
                if (new FilmSimpleVo(film).isHot()) {
                    hotFilms.add(film);
                } else if (new FilmSimpleVo(film).isComming()) {
                    comingFilms.add(film);
                }
            }
        }
        this.hotFilms = new FilmListVo(hotFilms, "filmTypeHot");
        this.comingFilms = new FilmListVo(comingFilms, "filmTypeComing");
        if (isViewAttached()) {
            getView().setHotFilmData(this.hotFilms);
            getView().setCommingFilmData(this.comingFilms);
            // Re-applies the current filter, so the view shows the matching list after new data
            // arrives.
            onFilterChanged(filmFilter);
        }
    }

    @Override
    public void selectFilm(int position) {
        // Any non-zero filter picks the coming list, and the position indexes that list's
        // getFilmList.
        FilmListVo shown = filmFilter == 0 ? hotFilms : comingFilms;
        if (isViewAttached() && shown != null && shown.getFilmList() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("skipClassName", FilmDetailActivity.class.getName());
            bundle.putSerializable("film", shown.getFilmList().get(position));
            getView().pageSkip(bundle);
        }
    }

    @Override
    public void onFilterChanged(int type) {
        filmFilter = type;
        if (isViewAttached()) {
            // Only 0 selects the hot list. For example, 1 or 2 both switch to the coming list.
            if (type == 0) {
                getView().switchToHotFilm();
            } else {
                getView().switchToCommingFilm();
            }
        }
    }

    @Override
    public void onDateSelected(int dateIndex) {
    }

    /**
     * The stored city changed: its films are loaded.
     */
    @Override
    public void onCitySelected(int dateIndex) {
        // The index is ignored. loadData reads the city code again, so the new city's films load.
        loadData();
    }

    @Override
    protected void initViews() {
        if (isViewAttached()) {
            getView().initView();
            getView().initListener();
        }
    }

    @Override
    protected void showLoading() {
        loading = true;
        if (isViewAttached()) {
            getView().showLoadingDialog(TicketBaseApplication.getInstance().getString(R.string.film_list_loading));
        }
    }

    @Override
    protected void hideLoading() {
        loading = false;
        if (isViewAttached()) {
            getView().cancelLoadingDialog();
        }
    }

    @Override
    protected void showError() {
        if (isViewAttached()) {
            getView().showNoFilmData(new Exception(errorMessage), true);
        }
    }

    @Override
    public void refresh() {
        // refresh and retry both just reload, which cancels any request still out.
        loadData();
    }

    @Override
    public void retry() {
        loadData();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void release() {
        // The request is cancelled before the view is detached with false.
        filmService.cancel(hashCode());
        detachView(false);
    }
}
