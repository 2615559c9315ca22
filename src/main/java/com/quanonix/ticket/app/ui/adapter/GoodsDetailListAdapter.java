/*
 * Lists GoodVo items as option rows of one fixed height, each showing the good's name and count.
 * The list is given once at construction, and rows are recycled through a ViewHolder kept in each
 * view's tag.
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
import com.quanonix.ticket.app.presenter.vModel.GoodVo;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

public class GoodsDetailListAdapter extends BaseAdapter {

    private List<GoodVo> goods;
    private Activity activity;
    private LayoutInflater inflater;
    private int priceType;

    public GoodsDetailListAdapter(Activity activity, List<GoodVo> list) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.goods = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return goods != null ? goods.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goods != null ? goods.get(position) : null;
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

            // getDimension returns pixels as a float, and the value is cut to an int for the row
            // height, so every row gets the same height from option_item_height.
            float optionItemHeight = activity.getResources().getDimension(R.dimen.option_item_height);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) optionItemHeight));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A name "Combo A" with a count of 2 reads "Combo A   x2". An empty name gives an empty
        // label, dropping the count too, and this also clears the name that a recycled row showed
        // before.
        if (!CommonUtils.getInstance().isEmpty(goods.get(position).getName())) {
            holder.tvName.setText(goods.get(position).getName() + "   x" + goods.get(position).getGoodsCount());
        } else {
            holder.tvName.setText("");
        }

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_select)
        IconfontTextView tvSelect;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

    }
}
