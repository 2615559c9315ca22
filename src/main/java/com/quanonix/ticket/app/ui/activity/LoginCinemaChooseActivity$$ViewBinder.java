/*
 * Binds LoginCinemaChooseActivity's four view fields by resource id and adds two listeners: a
 * click listener on the header back button and an item click listener on the options list. Each of
 * those two views fills its field and gets its listener from a single lookup. unbind clears the
 * four fields and leaves the listeners on the views.
 */
package com.quanonix.ticket.app.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

public class LoginCinemaChooseActivity$$ViewBinder<T extends LoginCinemaChooseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.btn_header_back, "field 'btnHeaderBack' and method 'onHeaderBackClick'");
        target.btnHeaderBack = (IconfontTextView) finder.castView(view, R.id.btn_header_back, "field 'btnHeaderBack'");
        view.setOnClickListener(new LoginCinemaBackClickListener(this, target));
        target.tvHeaderName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'"), R.id.tv_header_name, "field 'tvHeaderName'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // Stored as listviewOptions, then cast to AdapterView on the next line, because
        // setOnItemClickListener belongs to AdapterView; the description names
        // onOptionItemSelected as the handler.
        View view2 = (View) finder.findRequiredView(source, R.id.listview_options, "field 'listviewOptions' and method 'onOptionItemSelected'");
        target.listviewOptions = (ListView) finder.castView(view2, R.id.listview_options, "field 'listviewOptions'");
        ((AdapterView) view2).setOnItemClickListener(new LoginCinemaItemClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.btnHeaderBack = null;
        target.tvHeaderName = null;
        target.toolbar = null;
        target.listviewOptions = null;
    }
}
