/*
 * Drives the film detail screen. setArguments obtains the detail service and the tip strings,
 * initializes the view and starts loading. FilmDetailCallback feeds the response to
 * handleFilmDetail, which builds a FilmDetailVo and decides which sections and buttons appear.
 * Each user action (comment list, stills, buying, writing a comment) builds a Bundle and asks the
 * view to navigate. Writing a comment goes through LoginManager when nobody is logged in, and
 * FilmDetailLoginListener continues the flow afterwards. Requests are tagged with this presenter's
 * hashCode so that cancelOnExit can cancel them.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.BaseFilmDetailPresenter;
import com.quanonix.ticket.app.presenter.goods.factory.GoodsRuleFactory;
import com.quanonix.ticket.app.presenter.vInterface.FilmDetailMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.FilmCommentVo;
import com.quanonix.ticket.app.presenter.vModel.FilmDetailVo;
import com.quanonix.ticket.app.presenter.vModel.FilmSimpleVo;
import com.quanonix.ticket.app.ui.activity.FilmCommentListActivity;
import com.quanonix.ticket.app.ui.activity.FilmDetailActivity;
import com.quanonix.ticket.app.ui.activity.FilmStillsActivity;
import com.quanonix.ticket.app.ui.activity.FilmStillsPagerActivity;
import com.quanonix.ticket.app.ui.activity.SelectCinemaShowActivtiy;
import com.quanonix.ticket.biz.model.FilmCommentListMo;
import com.quanonix.ticket.biz.model.FilmDetailMo;
import com.quanonix.ticket.biz.requestMo.FilmDetailRequest;
import com.quanonix.ticket.biz.service.FilmDetailService;
import com.quanonix.ticket.biz.remote.FilmDetailServiceImpl;
import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.login.listener.LoginListener;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FilmDetailPresenter extends BaseFilmDetailPresenter {
    private FilmDetailMo filmDetailMo;
    String noFoundFilmTip;
    String loadingTip;
    /**
     * Supplied through setFilm and must be set before setArguments runs, because loading starts
     * there immediately. Its filmId drives the request, and the object itself is passed to the
     * comment, comment-list and cinema screens.
     */
    public FilmSimpleVo film;
    private FilmDetailVo filmDetailVo;
    private List<FilmCommentVo> comments;
    private FilmCommentListMo commentListMo;
    private int selectedTab = 0;
    private int pageNo = 1;
    private boolean needRefresh = true;
    private FilmDetailService filmDetailService;
    private LoginListener loginCallback;

    public void attachView(FilmDetailMVPInterface view, Bundle arguments) {
        super.attachFilmDetailView(view, arguments, GoodsRuleFactory.ruleClassName);
    }

    public void setFilm(FilmSimpleVo film) {
        this.film = film;
    }

    @Override
    protected void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        // The service is resolved by its interface and implementation class names; loadFilmDetail
        // and cancelOnExit both rely on it being set here.
        this.filmDetailService = (FilmDetailService)ShawshankServiceManager.getSafeShawshankService(FilmDetailService.class.getName(), FilmDetailServiceImpl.class.getName());
        this.noFoundFilmTip = TicketBaseApplication.getInstance().getResources().getString(R.string.no_found_film_detail);
        this.loadingTip = TicketBaseApplication.getInstance().getResources().getString(R.string.loading_film_detail);
        if(this.isViewAttached()) {
            this.getView().initView();
        }

        // The callback has to exist before writeComment can hand it to LoginManager.
        this.createLoginCallback();
        this.loadFilmDetail();
    }

    @Override
    public void loadFilmDetail() {
        // Both the film and its id must be non-empty; otherwise no request is sent and the view
        // goes straight to the not-found error.
        if(!CommonUtils.getInstance().isEmpty(this.film) && !CommonUtils.getInstance().isEmpty(this.film.getFilmId())) {
            FilmDetailRequest request = new FilmDetailRequest(this.film.getFilmId());
            // The presenter's hashCode is the request tag, and it matches the tag that
            // cancelOnExit passes to cancel.
            this.filmDetailService.queryFilmDetail(this.hashCode(), request, new FilmDetailCallback(this));
        } else {
            this.getView().showError(new Exception(this.noFoundFilmTip), false);
        }

    }

    @Override
    public void openCommentList() {
        if(this.isViewAttached() && !CommonUtils.getInstance().isEmpty(this.film)) {
            Bundle bundle = new Bundle();
            bundle.putString("skipClassName", FilmCommentListActivity.class.getName());
            bundle.putSerializable("film", this.film);
            if(this.isViewAttached()) {
                this.getView().pageSkip(bundle);
            }
        }

    }

    @Override
    public void back() {
        // This only navigates back.
        if(this.isViewAttached()) {
            this.getView().back();
        }

    }

    void handleFilmDetail(FilmDetailMo filmDetailMo) {
        if(this.isViewAttached()) {
            // The VO is kept in a field so that openStills and openStillsPager can read its stills
            // later.
            this.filmDetailVo = new FilmDetailVo(filmDetailMo);
            this.comments = this.filmDetailVo.comments;
            // When the VO is non-empty, the comment section shows either the list with its total
            // count or the empty-comments state.
            if(CommonUtils.getInstance().isEmpty(this.filmDetailVo)) {
                this.getView().showError(new Exception(this.noFoundFilmTip), false);
            } else {
                this.getView().setFilmDetailData(this.filmDetailVo);
                this.getView().showFilmDetail();
                if(CommonUtils.getInstance().isEmpty(this.comments)) {
                    this.getView().showNoCommentListData();
                } else {
                    this.getView().setCommentListData(this.comments, this.filmDetailVo.getCommentTotalCount());
                    this.getView().showCommentList();
                }

                // The buy button is only ever shown here, never hidden, so its state when buying
                // is not allowed is whatever the view starts with.
                if (canBuyTicket()) {
                    this.getView().showBuyTicketBtn();
                }
                this.getView().showCommentBtn(this.filmDetailVo.isShowCommentBtn());
            }
        }

    }

    private boolean canBuyTicket() {
        // Buying is allowed for a coming film only during pre-sale, and for a hot film when it is
        // hot or on pre-sale. Any other filmType, or an empty film, gives false. For example,
        // "filmTypeComing" with isPreSell false gives false.
        return !CommonUtils.getInstance().isEmpty(this.film) && (("filmTypeComing".equals(this.film.filmType) && this.film.isPreSell()) || ("filmTypeHot".equals(this.film.filmType) && (this.film.isHot() || this.film.isPreSell())));
    }

    @Override
    public void onScheduleClick(int position) {
        // Only records an index that differs from the current one; a click on the current tab
        // changes nothing.
        if(this.isViewAttached() && position != this.selectedTab) {
            this.selectedTab = position;
        }

    }

    @Override
    public void onTabSelected(int position) {
    }

    @Override
    public void writeComment() {
        // A user counts as logged in when LoginManager has a current user. Otherwise login starts
        // with the listener created in setArguments, which calls skipToComment on success.
        if(this.isLoggedIn()) {
            this.skipToComment();
        } else {
            LoginManager.getInstance().login(true, this.loginCallback);
        }

    }

    final void skipToComment() {
        if(this.isViewAttached() && !CommonUtils.getInstance().isEmpty(this.film)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("film", this.film);
            if(this.isViewAttached()) {
                this.getView().skipToComment(bundle);
            }
        }

    }

    private boolean isLoggedIn() {
        return LoginManager.getInstance().getLoginUser() != null;
    }

    private void createLoginCallback() {
        this.loginCallback = new FilmDetailLoginListener(this);
    }

    @Override
    public void openStills() {
        if(this.isViewAttached() && !CommonUtils.getInstance().isEmpty(this.filmDetailVo) && !CommonUtils.getInstance().isEmpty(this.filmDetailVo.getAllStills())) {
            Bundle bundle = new Bundle();
            bundle.putString("skipClassName", FilmStillsActivity.class.getName());
            bundle.putString("skipSource", FilmDetailActivity.class.getName());
            // putStringArrayList takes an ArrayList, so the stills list is cast to that type.
            bundle.putStringArrayList("photoList", (ArrayList) this.filmDetailVo.getAllStills());
            this.getView().pageSkip(bundle);
        }

    }

    @Override
    public void openStillsPager(int position) {
        if(this.isViewAttached() && !CommonUtils.getInstance().isEmpty(this.filmDetailVo) && !CommonUtils.getInstance().isEmpty(this.filmDetailVo.getAllStills())) {
            Bundle bundle = new Bundle();
            bundle.putString("skipClassName", FilmStillsPagerActivity.class.getName());
            bundle.putStringArrayList("photoList", (ArrayList) this.filmDetailVo.getAllStills());
            // The tapped index travels with the full stills list under the key "position".
            bundle.putInt("position", position);
            this.getView().pageSkip(bundle);
        }

    }

    @Override
    public void buyTicket() {
        if(this.isViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putString("skipClassName", SelectCinemaShowActivtiy.class.getName());
            bundle.putSerializable("film", this.film);
            this.getView().pageSkip(bundle);
        }

    }

    @Override
    public void restoreState(Bundle arguments) {
    }

    @Override
    public void cancelOnExit(boolean cancelTask) {
        // The base class runs first; the pending detail request, tagged with this hashCode, is
        // cancelled only when cancelTask is true.
        super.cancelOnExit(cancelTask);
        if(cancelTask) {
            this.filmDetailService.cancel(this.hashCode());
        }

    }
}
