package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vInterface.FilmScheduleMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.CinemaFilmVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;
import com.quanonix.ticket.app.ui.activity.CinemaDetailActivity;
import com.quanonix.ticket.app.ui.activity.SeatActivity;
import com.quanonix.ticket.biz.model.CinemaFilmMo;
import com.quanonix.ticket.biz.remote.CinemaServiceImpl;
import com.quanonix.ticket.biz.remote.ScheduleListApi;
import com.quanonix.ticket.biz.request.ActivityListRequest;
import com.quanonix.ticket.biz.requestMo.ScheduleListRequestBuilder;
import com.quanonix.ticket.biz.service.CinemaDetailService;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.biz.service.ScheduleService;
import com.quanonix.ticket.biz.service.impl.CinemaDetailServiceImpl;
import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a cinema's showings: the cinema's films in a gallery, the chosen film's show dates,
 * that date's schedules, the cinema's special services and activities and the bind-card prompt. The
 * cinema comes under IntentKeys.selectCinema; an optional "filmId" picks the film shown first.
 */
public class FilmSchedulePresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<FilmScheduleMVPInterface> {
    private CinemaVo cinema;
    private String filmId;
    private List<CinemaFilmVo> films;
    private int filmPosition;
    private List<ScheduleVo> schedules;
    String loadingTip;
    String noScheduleTip;
    private ScheduleService scheduleService;
    private CinemaService cinemaService;
    private CinemaDetailService cinemaDetailService;

    /**
     * Attaches the view, reads the cinema from the saved state or the intent, then loads the
     * schedules, the special services and the activities.
     */
    public void attachView(FilmScheduleMVPInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
        view.initView();
        if (CommonUtils.getInstance().isEmpty(this.cinema)) {
            view.showNoScheduleListData(new Exception(this.noScheduleTip), true);
            return;
        }
        view.showBindCard(this.cinema.canBindCard());
        loadSchedules();
        loadSpecialServices();
        loadActivities();
    }

    protected void readIntent(Bundle savedInstanceState, Intent intent) {
        Bundle bundle = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        if (bundle != null) {
            this.cinema = (CinemaVo) bundle.getSerializable(IntentKeys.selectCinema);
            this.filmId = (String) bundle.getSerializable("filmId");
        }
        this.scheduleService = (ScheduleService) ShawshankServiceManager.getSafeShawshankService(ScheduleService.class.getName(), ScheduleListApi.class.getName());
        this.cinemaService = (CinemaService) ShawshankServiceManager.getSafeShawshankService(CinemaService.class.getName(), CinemaServiceImpl.class.getName());
        this.cinemaDetailService = (CinemaDetailService) ShawshankServiceManager.getSafeShawshankService(CinemaDetailService.class.getName(), CinemaDetailServiceImpl.class.getName());
        this.loadingTip = TicketBaseApplication.getInstance().getResources().getString(R.string.loading_schedule);
        this.noScheduleTip = TicketBaseApplication.getInstance().getResources().getString(R.string.no_schedule);
    }

    /** Keeps the cinema and the film shown, so a recreated screen shows the same. */
    public Bundle saveState(Bundle outState) {
        outState.putSerializable(IntentKeys.selectCinema, this.cinema);
        outState.putSerializable("filmId", this.films == null ? this.filmId : this.films.get(this.filmPosition).getFilmId());
        return outState;
    }

    public String getCinemaName() {
        return this.cinema == null ? null : this.cinema.getName();
    }

    public void loadSchedules() {
        this.scheduleService.getScheduleList(this.hashCode(), new ScheduleListRequestBuilder(this.cinema.getCinemaLinkId()), new FilmScheduleListCallback(this));
    }

    /** The special services come with the cinema's detail. */
    private void loadSpecialServices() {
        this.cinemaDetailService.getCinemaDetail(this.hashCode(), this.cinema.getCinemaLinkId(), new FilmCinemaDetailCallback(this));
    }

    private void loadActivities() {
        ActivityListRequest request = new ActivityListRequest();
        request.cinemaLinkId = this.cinema.getCinemaLinkId();
        this.cinemaService.getActivityList(this.hashCode(), request, new FilmActivityListCallback(this));
    }

    /** Shows the films, the one asked for ("filmId") first selected, or else the first. */
    void showFilms(List<CinemaFilmMo> filmMos) {
        if (CommonUtils.getInstance().isEmpty(filmMos)) {
            this.films = null;
            getView().showNoDateListData();
            return;
        }
        this.films = new ArrayList<>();
        int position = 0;
        for (CinemaFilmMo mo : filmMos) {
            if (mo.filmId != null && mo.filmId.equals(this.filmId)) {
                position = this.films.size();
            }
            this.films.add(new CinemaFilmVo(mo));
        }
        getView().setFilmListData(this.films, position);
        getView().selectGalleryItem(position);
        selectFilm(position);
    }

    /** A film of the gallery was chosen: its dates are shown and the first date is selected. */
    public void selectFilm(int position) {
        if (this.films == null || position < 0 || position >= this.films.size()) {
            return;
        }
        this.filmPosition = position;
        CinemaFilmVo film = this.films.get(position);
        getView().refreshFilmGalleryItemInfo(film);
        if (CommonUtils.getInstance().isEmpty(film.getDateTagList())) {
            getView().showNoDateListData();
            return;
        }
        getView().initScheduleDateHSV(film.getDateTagList());
        getView().showDateList();
        selectDate(0);
    }

    /** A date was chosen: that date's schedules of the film are shown, expired ones greyed. */
    public void selectDate(int position) {
        getView().selectScheduleDateHSVItem(position);
        this.schedules = this.films.get(this.filmPosition).getDateSchedulesVoList().get(position).getScheduleVoList();
        if (CommonUtils.getInstance().isEmpty(this.schedules)) {
            getView().showNoScheduleListData(new Exception(this.noScheduleTip), false);
        } else {
            getView().setSchduleListData(this.schedules, System.currentTimeMillis());
            getView().showScheduleList();
        }
    }

    /**
     * Buying a schedule: one whose show time has passed has stopped selling; otherwise its seat map
     * opens.
     */
    public void buyTicket(int position) {
        ScheduleVo schedule = this.schedules.get(position);
        if (DateUtils.isExpired(schedule.getShowTime(), System.currentTimeMillis())) {
            getView().schduleIsStopSell();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("skipClassName", SeatActivity.class.getName());
            bundle.putSerializable("schudele", schedule);
            bundle.putSerializable(IntentKeys.selectCinema, this.cinema);
            getView().pageSkip(bundle);
        }
    }

    /** The bind-card prompt: card binding for this cinema. */
    public void bindCard() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentKeys.selectCinema, this.cinema);
        getView().skipToBindCard(bundle);
    }

    /** The cinema's name row: its detail page. */
    public void showCinemaDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("skipClassName", CinemaDetailActivity.class.getName());
        bundle.putSerializable(IntentKeys.selectCinema, this.cinema);
        getView().pageSkip(bundle);
    }

    public void goBack() {
        getView().back();
    }

    /** Detaches the view; a true cancelTask also cancels the requests in flight. */
    public void cancelOnExit(boolean cancelTask) {
        if (cancelTask && this.scheduleService != null) {
            this.scheduleService.cancel(this.hashCode());
            this.cinemaService.cancel(this.hashCode());
            this.cinemaDetailService.cancel(this.hashCode());
        }
        detachView(cancelTask);
    }
}
