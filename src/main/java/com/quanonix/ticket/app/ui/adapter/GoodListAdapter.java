/*
 * Feeds an expandable list of goods grouped by type. Each GoodsGroupVo is a header row whose title
 * is a string resource picked by its type. Each GoodVo under a header is a child row showing the
 * name, description, price, an optional struck-through original price, an activity tag and the
 * selected count. Plus and minus taps on a child row go from its ChildViewHolder to the
 * GoodCountCallback with the row's group and child positions, so the callback's owner changes the
 * counts and refreshes the list. setData swaps the groups together with the selected activity tag,
 * which decides which child rows are shown disabled.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vModel.GoodVo;
import com.quanonix.ticket.app.presenter.vModel.GoodsGroupVo;
import com.quanonix.ticket.app.ui.callback.GoodCountCallback;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

public class GoodListAdapter extends BaseExpandableListAdapter {
    private List<GoodsGroupVo> groups;
    private LayoutInflater inflater;
    /**
     * Handed to every ChildViewHolder, and it receives add and minus taps as group and child
     * positions.
     */
    private GoodCountCallback listener;
    private Context context;
    private String packageName;
    /**
     * Activity tag of the goods already chosen; when null, no row is disabled.
     */
    private String selectedActivityTag;

    public GoodListAdapter(Context context, List<GoodsGroupVo> list, GoodCountCallback callback, String selectedActivityTag) {
        this.groups = list;
        this.listener = callback;
        this.context = context;
        // Cached once for the getIdentifier lookup that getGroupView runs on every header bind.
        this.packageName = context.getPackageName();
        this.selectedActivityTag = selectedActivityTag;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the fields; the caller calls notifyDataSetChanged for the new groups and tag
     * to appear.
     */
    public void setData(List<GoodsGroupVo> rs, String selectedActivityTag) {
        this.groups = rs;
        this.selectedActivityTag = selectedActivityTag;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child position, so the same id repeats across groups; hasStableIds
        // returning false tells the list not to rely on ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView != null) {
            holder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_goodlist_group_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Group title comes from the string resource "good_type_<type>"
        holder.goodType.setText(context.getString(context.getResources().getIdentifier("good_type_" + String.valueOf(groups.get(groupPosition).getType()), "string", packageName)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView != null) {
            holder = (ChildViewHolder) convertView.getTag();
            // A recycled holder still carries the positions of the good it showed before, and
            // updating them here makes plus and minus report the good now on screen.
            holder.setPosition(groupPosition, childPosition);
        } else {
            convertView = inflater.inflate(R.layout.adapter_goodlist_child_item, null);
            // A new holder gets its positions at construction, so setPosition is needed only on
            // the recycled path.
            holder = new ChildViewHolder(convertView, groupPosition, childPosition, listener);
            convertView.setTag(holder);
        }

        GoodVo goodVo = groups.get(groupPosition).getGoods().get(childPosition);
        holder.goodName.setText(goodVo.getName());
        holder.goodDescribe.setText(goodVo.getDescription());
        holder.goodPrice.setText("￥" + NumberFormatter.getInstance().formatFenString(goodVo.getPrice()));

        // The original price shows only when it is present and not equal to the price, for example
        // an original of 3000 against a price of 2500 shows the struck line, while 2500 against
        // 2500 hides it.
        if (!CommonUtils.getInstance().isEmpty(goodVo.getOrginalPrice()) && !goodVo.getOrginalPrice().equals(goodVo.getPrice())) {
            holder.posOrginalPrice.setVisibility(View.VISIBLE);
            holder.posOrginalPrice.setText("￥" + NumberFormatter.getInstance().formatFenString(goodVo.getOrginalPrice()));
        } else {
            holder.posOrginalPrice.setVisibility(View.GONE);
        }
        // Every branch sets the enabled state of all four views, because a recycled row may carry
        // a disabled state left from another good.
        if (!CommonUtils.getInstance().isEmpty(goodVo.getActivityTag())) {
            holder.posActivityFav.setText(goodVo.getActivityTag());
            // Goods of another activity than the selected one cannot be added
            if (selectedActivityTag != null && !selectedActivityTag.equals(goodVo.getActivityTag())) {
                // The minus button is left enabled here, so its taps still reach the callback for
                // a disabled good.
                holder.goodName.setEnabled(false);
                holder.goodDescribe.setEnabled(false);
                holder.goodPrice.setEnabled(false);
                holder.goodAdd.setEnabled(false);
            } else {
                holder.goodName.setEnabled(true);
                holder.goodDescribe.setEnabled(true);
                holder.goodPrice.setEnabled(true);
                holder.goodAdd.setEnabled(true);
            }
        } else {
            // Clearing the text keeps a recycled row from showing the previous good's tag.
            holder.posActivityFav.setText("");
            holder.goodName.setEnabled(true);
            holder.goodDescribe.setEnabled(true);
            holder.goodPrice.setEnabled(true);
            holder.goodAdd.setEnabled(true);
        }
        holder.posSelectQuality.setText(String.valueOf(goodVo.getSelectCount()));
        // Minus is shown on every row, including rows whose count is zero.
        holder.goodMinus.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows take no list clicks; a row reacts only through its plus and minus buttons.
        return false;
    }

    static class GroupViewHolder {
        @Bind(R.id.apgi_good_group_text)
        TextView goodType;

        public GroupViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Keeps the bound views together with the positions and callback that the plus and minus
     * handlers report to.
     */
    static class ChildViewHolder {
        @Bind(R.id.apci_good_name)
        TextView goodName;
        @Bind(R.id.acpi_good_describe)
        TextView goodDescribe;
        @Bind(R.id.acpi_good_price)
        TextView goodPrice;
        @Bind(R.id.acpi_good_orginal_price)
        TextView posOrginalPrice;
        @Bind(R.id.acpi_good_activity_fav)
        TextView posActivityFav;
        @Bind(R.id.acpi_good_minus_bt)
        Button goodMinus;
        @Bind(R.id.acpi_good_select_quality_text)
        TextView posSelectQuality;
        @Bind(R.id.acpi_good_plus_bt)
        Button goodAdd;
        private int groupPosition;
        private int childPosition;
        private GoodCountCallback listener;

        public ChildViewHolder(View convertView, int groupPosition, int childPosition, GoodCountCallback listener) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            ButterKnife.bind(this, convertView);
            // Set once per holder, because the view keeps this paint across rebinds; setFlags
            // replaces the paint's flags with the strike-through flag, so the original price is
            // drawn crossed out.
            posOrginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            this.listener = listener;
        }

        public void setPosition(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        /**
         * ButterKnife binds this to the plus button, and it reports the positions stored at the
         * last bind.
         */
        @OnClick(R.id.acpi_good_plus_bt)
        public void plus() {
            listener.onGoodAdd(groupPosition, childPosition);
        }

        @OnClick(R.id.acpi_good_minus_bt)
        public void minus() {
            listener.onGoodMinus(groupPosition, childPosition);
        }
    }
}
