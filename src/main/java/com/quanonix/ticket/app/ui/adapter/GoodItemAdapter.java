/*
 * Supplies list rows for a set of GoodMo items, each row showing the good's name, a price line and
 * an optional activity tag. The price text comes from MemberCardHelper.getPayDescription, which
 * gets the good's privilege price plus three adapter-wide parameters (consume times, point
 * discount, pay type); the adapter then appends "x" and the good's count. setGoods and
 * setPriceParams only replace fields and do not notify the list, so rows on screen change after
 * the owner calls notifyDataSetChanged. Rows are recycled through a ViewHolder kept in each view's
 * tag.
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
import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.biz.model.GoodMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

public class GoodItemAdapter extends BaseAdapter {

    private List<GoodMo> goods;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * These three price parameters go unchanged into getPayDescription for every row, so they
     * apply to all goods at once rather than to one item.
     */
    private int consumeTimes;
    private int pointDiscount;
    private int payType;

    public GoodItemAdapter(Activity activity, List<GoodMo> list, int consumeTimes, int pointDiscount, int payType) {
        this.goods = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.consumeTimes = consumeTimes;
        this.pointDiscount = pointDiscount;
        this.payType = payType;
    }

    public void setGoods(List<GoodMo> rs) {
        goods = rs;
    }

    /**
     * Replaces all three price parameters together, so a caller cannot change one and leave the
     * others stale.
     */
    public void setPriceParams(int consumeTimes, int pointDiscount, int payType) {
        this.consumeTimes = consumeTimes;
        this.pointDiscount = pointDiscount;
        this.payType = payType;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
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
            // Inflated without a parent, so the layout params are set by hand next, using the
            // AbsListView type that the list expects for its children.
            convertView = inflater.inflate(R.layout.listitem_detail, null);

            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.ldPrivilegeTag.setText(goods.get(position).goodsName);
        String price = MemberCardHelper.getInstance().getPayDescription(activity, goods.get(position).goodsPrivilegePrice, consumeTimes, pointDiscount, payType);
        // If getPayDescription returns P and the good's count is 3, the row reads "Px3".
        holder.ldPriceTv.setText(price + "x" + goods.get(position).goodsCount);

        // Both branches set the visibility, because a recycled row may still show the tag of the
        // good it displayed before.
        if (!CommonUtils.getInstance().isEmpty(goods.get(position).activityTag)) {
            holder.ldActivityTag.setVisibility(View.VISIBLE);
            holder.ldActivityTag.setText(goods.get(position).activityTag);
        } else {
            holder.ldActivityTag.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's three text views, which ButterKnife binds from their ids once for each
     * inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.ld_price_tv)
        TextView ldPriceTv;
        @Bind(R.id.ld_activity_tag)
        TextView ldActivityTag;
        @Bind(R.id.ld_privilege_tag)
        TextView ldPrivilegeTag;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

    }

}
