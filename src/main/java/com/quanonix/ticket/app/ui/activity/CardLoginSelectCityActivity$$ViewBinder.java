/*
 * Binds the city picker's views onto the activity and routes three clicks to it: back, the
 * location row and the error panel's refresh button. Each listener is built with this binder and
 * the target, and calls the matching method on the target. Unbind clears the fields only, so the
 * listeners stay on the views.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Implements ViewBinder directly rather than extending another binder, so every binding for this
 * screen is done here.
 */
public class CardLoginSelectCityActivity$$ViewBinder<T extends CardLoginSelectCityActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The back button gets a listener but no field, which is why its view is only looked up
        // and then given its click handler.
        View view = finder.findRequiredView(source, R.id.btn_header_back, "method 'onClickBackBtn'");
        view.setOnClickListener(new CardLoginSelectCityBackClick(this, target));
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.editSearch = finder.castView(finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        target.searchHint = finder.findRequiredView(source, R.id.search_hint, "field 'searchHint'");
        // The location text is both a field and a click target, so the one view is cast for the
        // field and then given its listener.
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClickLocationBtn'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view.setOnClickListener(new CardLoginSelectCityLocationClick(this, target));
        target.selectCityLv = finder.castView(finder.findRequiredView(source, R.id.select_city_lv, "field 'selectCityLv'"), R.id.select_city_lv, "field 'selectCityLv'");
        target.searchCityLv = finder.castView(finder.findRequiredView(source, R.id.search_city_lv, "field 'searchCityLv'"), R.id.search_city_lv, "field 'searchCityLv'");
        // The refresh panel and the refresh button are kept as plain Views, so neither is cast.
        target.ifrRefreshLayout = finder.findRequiredView(source, R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'");
        target.ifrErrorMessage = finder.castView(finder.findRequiredView(source, R.id.ifr_error_message, "field 'ifrErrorMessage'"), R.id.ifr_error_message, "field 'ifrErrorMessage'");
        view = finder.findRequiredView(source, R.id.ifr_refresh_bt, "field 'ifrRefreshBt' and method 'onClickRefreshBtn'");
        target.ifrRefreshBt = view;
        view.setOnClickListener(new CardLoginSelectCityRefreshClick(this, target));
    }

    /**
     * Only fields are cleared here; the listeners set in bind are not removed from their views.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.editSearch = null;
        target.searchHint = null;
        target.tvLocation = null;
        target.selectCityLv = null;
        target.searchCityLv = null;
        target.ifrRefreshLayout = null;
        target.ifrErrorMessage = null;
        target.ifrRefreshBt = null;
    }
}
