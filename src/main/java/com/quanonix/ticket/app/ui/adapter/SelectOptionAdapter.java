/*
 * Shows option strings in rows of a fixed height taken from a dimension resource. A check view is
 * visible only on the row at selectedPosition. That position is set once at construction, so
 * replacing the options keeps the same index marked.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

import java.util.List;

public class SelectOptionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    private List<String> options;// 用来展示当前可以选择的item
    private int selectedPosition; // 当前默认选择那个
    public SelectOptionAdapter(Activity activity, List<String> options, int selectedPosition) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.options = options;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Neither notifies observers nor resets selectedPosition, so the caller must call
     * notifyDataSetChanged, and the same index stays marked in the new list.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    @Override
    public int getCount() {
        return options != null ? options.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return options != null ? options.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_select_option, null);
            // getDimension returns a pixel value as a float, and the cast below truncates it, so
            // 48.75 becomes 48. The params are set explicitly because the row is inflated without
            // a parent.
            float height = activity.getResources().getDimension(R.dimen.option_item_height);
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, (int) height);
            convertView.setLayoutParams(param);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 显示数据
        if (position == selectedPosition) {
            holder.tvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvSelect.setVisibility(View.GONE);
        }
        holder.tvName.setText(options.get(position));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_select)
        IconfontTextView tvSelect;
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
