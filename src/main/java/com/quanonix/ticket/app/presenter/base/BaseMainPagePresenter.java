package com.quanonix.ticket.app.presenter.base;

import android.os.Bundle;

import com.quanonix.ticket.app.presenter.goods.GoodsOptionRule;
import com.quanonix.ticket.app.presenter.goods.factory.GoodsOptionFactory;
import com.quanonix.ticket.app.presenter.vInterface.MainPageMVPInterface;

/**
 * Base for the main page presenter: attaching the view hands the arguments on to setArguments, where the
 * subclass restores its tab and fills the view.
 */
public abstract class BaseMainPagePresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<MainPageMVPInterface> {
    protected Bundle arguments;

    protected GoodsOptionRule optionRule;

    public void attachMainPageView(MainPageMVPInterface view, Bundle arguments) {
        super.attachView(view);
        setArguments(arguments);
    }

    protected void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * Replaces optionRule with whatever GoodsOptionFactory builds for the given class name.
     */
    public void createOptionRule(String optionClassName) {
        optionRule = GoodsOptionFactory.create(optionClassName);
    }

    public abstract void initToolBar();

    public abstract void saveState(Bundle outState);

    protected abstract void restoreState(Bundle arguments);

    public abstract void checkVersion();

    public abstract void promptCitySwitch();

    protected abstract void initView();

    public abstract void initFragment(int resId);

    public abstract void selectFragment(int fragmentId);

    protected abstract void hideBanner();

    protected abstract void refreshNotice();
}
