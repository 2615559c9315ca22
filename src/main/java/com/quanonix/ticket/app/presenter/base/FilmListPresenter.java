/*
 * Abstract base for presenters of a film list screen whose view is a FilmListMVPInterface. It
 * keeps the launch extras handed to attach and a GoodsRule model built from a class name through
 * GoodsRuleFactory. Loading, selection, filtering, refresh and lifecycle handling are left to
 * subclasses.
 */
package com.quanonix.ticket.app.presenter.base;

import android.os.Bundle;

import com.quanonix.ticket.app.presenter.goods.GoodsRule;
import com.quanonix.ticket.app.presenter.goods.factory.GoodsRuleFactory;
import com.quanonix.ticket.app.presenter.vInterface.FilmListMVPInterface;

public abstract class FilmListPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<FilmListMVPInterface> {
    /**
     * Stays null until attach or setExtras runs.
     */
    protected Bundle extras;

    /**
     * Hands the view to super.attachView first, then stores extras. A null extras is kept as given.
     */
    public void attach(FilmListMVPInterface mvpView, Bundle extras) {
        super.attachView(mvpView);
        setExtras(extras);
    }

    /**
     * Null until loadModel runs; each loadModel call replaces it with a new instance from the
     * factory.
     */
    protected GoodsRule filmListModel;


    protected abstract void restoreState(Bundle savedInstanceState);

    protected void loadModel(String modelClassName) {
        filmListModel = GoodsRuleFactory.create(modelClassName);
    }

    protected abstract void loadData();

    public abstract void selectFilm(int position);

    public abstract void onFilterChanged(int type);


    public abstract void onDateSelected(int dateIndex);

    public abstract void onCitySelected(int dateIndex);

    protected void setExtras(Bundle extras) {
        this.extras = extras;
    }

    protected abstract void initViews();

    protected abstract void showLoading();

    protected abstract void hideLoading();

    protected abstract void showError();

    public abstract void refresh();

    public abstract void retry();

    public abstract void onResume();

    public abstract void onPause();

    public abstract boolean isLoading();

    public abstract void release();
}
