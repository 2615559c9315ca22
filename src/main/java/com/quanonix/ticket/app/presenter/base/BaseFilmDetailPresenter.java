package com.quanonix.ticket.app.presenter.base;

import android.os.Bundle;

import com.quanonix.ticket.app.presenter.goods.GoodsRule;
import com.quanonix.ticket.app.presenter.goods.factory.GoodsRuleFactory;
import com.quanonix.ticket.app.presenter.vInterface.FilmDetailMVPInterface;

/**
 * Base for film detail presenters. Attaching hands the view to the base presenter, builds the rule
 * model by class name and then passes the arguments to setArguments, where subclasses start.
 */
public abstract class BaseFilmDetailPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<FilmDetailMVPInterface> {
    protected Bundle arguments;

    protected GoodsRule filmDetailModel;

    public void attachFilmDetailView(FilmDetailMVPInterface view, Bundle arguments, String modelClassName) {
        super.attachView(view);
        filmDetailModel = GoodsRuleFactory.create(modelClassName);
        setArguments(arguments);
    }

    protected void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** Detaches the view. */
    public void cancelOnExit(boolean cancelTask) {
        super.detachView(cancelTask);
    }

    public abstract void loadFilmDetail();

    public abstract void openCommentList();

    public abstract void back();

    public abstract void onScheduleClick(int position);

    public abstract void onTabSelected(int position);

    public abstract void writeComment();

    public abstract void openStills();

    public abstract void openStillsPager(int position);

    public abstract void buyTicket();

    public abstract void restoreState(Bundle arguments);
}
