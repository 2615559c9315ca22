/*
 * Backs a single-choice list of plain strings. An icon marks the row whose index equals
 * selectedIndex and is hidden on every other row. getView reuses rows through a holder kept in the
 * view tag, and setItems replaces the list and the selected index together.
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
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

import java.util.List;

public class SelectItemAdapter extends BaseAdapter {
    private List<String> items;
    private int selectedIndex;
    private LayoutInflater inflater;

    public SelectItemAdapter(Activity activity, List<String> items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Does not notify observers, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setItems(List<String> items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem likewise returns null for it.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_normal, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 显示数据
        if (selectedIndex == position) {
            holder.lnIcon.setVisibility(View.VISIBLE);
        } else {
            holder.lnIcon.setVisibility(View.GONE);
        }
        holder.lnName.setText(items.get(position));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ln_icon)
        IconfontTextView lnIcon;
        @Bind(R.id.ln_name)
        TextView lnName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
