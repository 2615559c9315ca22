/*
 * Shows CityVo entries as rows with each city's name. The list is held by reference, and a null
 * list counts as zero rows. setCities replaces the list and redraws at once. Rows are recycled
 * through a ViewHolder stored as the view tag, whose fields are filled by ButterKnife.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.CityVo;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

import java.util.List;

public class SearchCityListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CityVo> cities;
    private Activity activity;

    public SearchCityListAdapter(Activity ctx, List<CityVo> cities) {
        inflater = LayoutInflater.from(ctx);
        this.activity = ctx;
        this.cities = cities;
    }

    public void setCities(List<CityVo> cities) {
        this.cities = cities;
        // Refreshing here means callers need not call notifyDataSetChanged after swapping the
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView never reads cities while it is null.
        return cities != null ? cities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cities != null ? cities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow a city when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the row's root layout params from the XML are not
            // applied; the row's minHeight keeps its height.
            convertView = inflater.inflate(R.layout.listitem_search_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the city name is written per row; on reused views the holder comes from the tag.
        holder.tvCityName.setText(cities.get(position).getCityName());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_city_name)
        TextView tvCityName;
        @Bind(R.id.tv_select)
        IconfontTextView tvSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
