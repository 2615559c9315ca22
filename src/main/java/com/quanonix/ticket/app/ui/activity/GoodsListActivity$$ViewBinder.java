/*
 * Binds GoodsListActivity's views to its fields by resource id and hooks three buttons to click
 * listeners. bind fills ten fields from the source with findRequiredView and castView, which fail
 * with the quoted description if a view is missing or of the wrong type. The refresh and buy
 * buttons each come from one lookup that both fills a field and gets a listener. The back button
 * gets a listener but has no field. unbind clears the same ten fields; the click listeners stay
 * set on the views.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // headerName is the screen title; GoodsListActivity sets its text in initViews right after
        // binding.
        target.headerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ihb_tv_name, "field 'headerName'"), R.id.ihb_tv_name, "field 'headerName'");
        target.errorMesssage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ifr_error_message, "field 'errorMesssage'"), R.id.ifr_error_message, "field 'errorMesssage'");
        target.times = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.times, "field 'times'"), R.id.times, "field 'times'");
        target.timeLay = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.apl_timeLay, "field 'timeLay'"), R.id.apl_timeLay, "field 'timeLay'");
        target.goodListExpandableListView = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.apl_pos_list_expandableListView, "field 'goodListExpandableListView'"), R.id.apl_pos_list_expandableListView, "field 'goodListExpandableListView'");
        target.refreshLay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ifr_refresh_layout, "field 'refreshLay'"), R.id.ifr_refresh_layout, "field 'refreshLay'");
        // One lookup serves both the refreshButton field and its listener, so the description
        // names both the field and onclickRefreshLay.
        View view = (View) finder.findRequiredView(source, R.id.ifr_refresh_bt, "field 'refreshButton' and method 'onclickRefreshLay'");
        target.refreshButton = (Button) finder.castView(view, R.id.ifr_refresh_bt, "field 'refreshButton'");
        // The listener is given this binder and the target; the lookup description names
        // onclickRefreshLay as the handler.
        view.setOnClickListener(new GoodsListRefreshClickListener(this, target));
        target.selectPosText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.apl_select_pos_text, "field 'selectPosText'"), R.id.apl_select_pos_text, "field 'selectPosText'");
        target.selectPosTotalText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.apl_select_pos_total_text, "field 'selectPosTotalText'"), R.id.apl_select_pos_total_text, "field 'selectPosTotalText'");
        // Same pattern as the refresh button: posBuyBt is stored and given a listener; the
        // description names onclickBtPosBuy as the handler.
        View view2 = (View) finder.findRequiredView(source, R.id.apl_pos_buy_bt, "field 'posBuyBt' and method 'onclickBtPosBuy'");
        target.posBuyBt = (Button) finder.castView(view2, R.id.apl_pos_buy_bt, "field 'posBuyBt'");
        view2.setOnClickListener(new GoodsListPosBuyClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ihb_bt_back, "method 'onclickBtBack'")).setOnClickListener(new GoodsListBackClickListener(this, target));
    }

    /**
     * Only the fields are nulled here; views and their listeners are not touched.
     */
    @Override
    public void unbind(T target) {
        target.headerName = null;
        target.errorMesssage = null;
        target.times = null;
        target.timeLay = null;
        target.goodListExpandableListView = null;
        target.refreshLay = null;
        target.refreshButton = null;
        target.selectPosText = null;
        target.selectPosTotalText = null;
        target.posBuyBt = null;
    }
}
