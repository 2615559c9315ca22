/*
 * Fills and clears the two views of a SearchCityListAdapter.ViewHolder. bind finds tv_city_name
 * and tv_select in the row by id through the ButterKnife Finder and casts each to its field type.
 * unbind resets both fields to null so the holder stops referring to the row.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

public class SearchCityListAdapter$ViewHolder$$ViewBinder<T extends SearchCityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.tvCityName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'"), R.id.tv_city_name, "field 'tvCityName'");
        holder.tvSelect = (IconfontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'"), R.id.tv_select, "field 'tvSelect'");
    }

    @Override
    public void unbind(T holder) {
        holder.tvCityName = null;
        holder.tvSelect = null;
    }
}
