/*
 * Shows a list of PrivilegeMo entries, one row each. A row shows either a member card with its
 * name, number, balance and discount, or an activity or no-discount message. Every row then shows
 * a pay-method label and a total price. All of its text is greyed out when
 * MemberCardHelper.canUseCard rejects the card for that total. Rows are recycled through
 * ViewHolder, so getView must set every visibility and enabled state again on each call.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.biz.model.PrivilegeMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

public class PrivilegeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PrivilegeMo> privileges;
    private Activity activity;
    /**
     * Read once from R.string.dont_join_in_favorable and shown as the activity name on rows that
     * have neither a card nor an activity.
     */
    private String emptyText;
    /**
     * Used by getView to look up pay-method string resources by name.
     */
    private String packageName;

    public PrivilegeAdapter(Activity ctx, List<PrivilegeMo> privileges) {
        inflater = LayoutInflater.from(ctx);
        this.privileges = privileges;
        this.activity = ctx;
        this.emptyText = ctx.getString(R.string.dont_join_in_favorable);
        packageName = activity.getPackageName();
    }

    /**
     * Only swaps the list reference; the list is not redrawn until the caller calls
     * notifyDataSetChanged.
     */
    public void setPrivileges(List<PrivilegeMo> privileges) {
        this.privileges = privileges;
    }

    @Override
    public int getCount() {
        // A null or empty list, as CommonUtils.isEmpty judges it, counts as zero rows, so getView
        // is not asked for any position in that case.
        return CommonUtils.getInstance().isEmpty(privileges) ? 0 : privileges.size();
    }

    @Override
    public Object getItem(int position) {
        return CommonUtils.getInstance().isEmpty(privileges) ? null : privileges.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with no parent drops the XML root's layout params, so AbsListView params
            // for full width and content height are set by hand.
            convertView = inflater.inflate(R.layout.listitem_privilege, null);
            if (activity != null) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // A new row stores its holder as the view tag, so recycled rows reuse it instead of
            // looking up the views again.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is hidden only under the last row; with 3 entries, position 2 has no line.
        // Both branches are needed because a recycled view may carry the other state.
        if (position == privileges.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // There are three layouts: a card row when cardInfo is set, an activity row when only
        // activityInfo is set, and otherwise a plain row showing emptyText. Each branch sets which
        // of the two message layouts is visible.
        if (privileges.get(position).cardInfo != null) {
            holder.lpNormalMessageLayout.setVisibility(View.GONE);
            holder.lpMemberMessageLayout.setVisibility(View.VISIBLE);
            holder.lpMemberCardNameTv.setText(privileges.get(position).cardInfo.description);
            holder.lpMemberCardNum.setText(privileges.get(position).cardInfo.cardNumber);
            // The balance text comes from getPayDescription, using the card's balance, consumeTm
            // and pointDiscount plus the pay type derived from the card.
            holder.lpBalanceTv.setText(MemberCardHelper.getInstance().getPayDescription(activity,
                    privileges.get(position).cardInfo.balance,
                    privileges.get(position).cardInfo.consumeTm,
                    privileges.get(position).cardInfo.pointDiscount,
                    MemberCardHelper.getInstance().getPayTypeForCard(privileges.get(position).cardInfo)));
            // When an activity is also present, its tag is shown in place of the card's own
            // cardDiscount text.
            if (privileges.get(position).activityInfo != null) {
                holder.lpPrivilegeTv.setVisibility(View.VISIBLE);
                holder.lpBasePrivilegeTv.setVisibility(View.GONE);
                holder.lpPrivilegeTv.setText(privileges.get(position).activityInfo.activityTag);
            } else {
                holder.lpPrivilegeTv.setVisibility(View.GONE);
                holder.lpBasePrivilegeTv.setVisibility(View.VISIBLE);
                holder.lpBasePrivilegeTv.setText(privileges.get(position).cardInfo.cardDiscount);
            }
            // Card rows format the total with the same getPayDescription call as the balance,
            // passing privilegeTotalPrice instead.
            holder.lpTotalPrice.setText(MemberCardHelper.getInstance().getPayDescription(activity,
                    privileges.get(position).privilegeTotalPrice,
                    privileges.get(position).cardInfo.consumeTm,
                    privileges.get(position).cardInfo.pointDiscount,
                    MemberCardHelper.getInstance().getPayTypeForCard(privileges.get(position).cardInfo)));
        } else if (privileges.get(position).activityInfo != null) {
            holder.lpNormalMessageLayout.setVisibility(View.VISIBLE);
            holder.lpMemberMessageLayout.setVisibility(View.GONE);
            holder.lpActivityNameTv.setText(privileges.get(position).activityInfo.targetUser);
            holder.lpActivityTagTv.setVisibility(View.VISIBLE);
            holder.lpActivityTagTv.setText(privileges.get(position).activityInfo.activityTag);
            // Non-card rows show the total as a ￥ sign followed by formatFenString of
            // privilegeTotalPrice.
            holder.lpTotalPrice.setText("￥" + NumberFormatter.getInstance().formatFenString(privileges.get(position).privilegeTotalPrice));
        } else {
            holder.lpNormalMessageLayout.setVisibility(View.VISIBLE);
            holder.lpMemberMessageLayout.setVisibility(View.GONE);
            // The tag view is hidden here and shown again in the activity branch, because rows are
            // reused.
            holder.lpActivityTagTv.setVisibility(View.GONE);
            holder.lpActivityNameTv.setText(emptyText);
            holder.lpTotalPrice.setText("￥" + NumberFormatter.getInstance().formatFenString(privileges.get(position).privilegeTotalPrice));
        }

        // The label names a payment tool only when the activity has a non-empty payMethod that
        // matches a string resource of the same name in lower case. For example, payMethod "CARD"
        // looks up the resource named "card".
        if (privileges.get(position).activityInfo != null
                && !CommonUtils.getInstance().isEmpty(privileges.get(position).activityInfo.payMethod)) {
            int rid = 0;
            try {
                rid = activity.getResources().getIdentifier(
                        privileges.get(position).activityInfo.payMethod.toLowerCase(), "string", packageName);
            } catch (Exception e) {
                // unknown pay method: fall back to the plain total label
            }
            // getIdentifier returns 0 when no such resource exists; that case, like an exception,
            // falls back to the plain total_tv label. When the resource is found, its text
            // replaces {0} in only_pay, and total_tv is appended after a space.
            if (rid != 0) {
                holder.lpPayToolOnlyTv.setText(activity.getString(R.string.only_pay).replace("{0}",
                        activity.getString(rid)) + " " + activity.getString(R.string.total_tv));
            } else {
                holder.lpPayToolOnlyTv.setText(activity.getString(R.string.total_tv));
            }
        } else {
            holder.lpPayToolOnlyTv.setText(activity.getString(R.string.total_tv));
        }

        // Enabled is set on all ten text views in both branches, so a recycled row never keeps the
        // greyed state of an earlier entry. cardInfo is passed even when it is null, as on
        // non-card rows.
        if (!MemberCardHelper.getInstance().canUseCard(privileges.get(position).privilegeTotalPrice, privileges.get(position).cardInfo)) {
            holder.lpMemberCardNameTv.setEnabled(false);
            holder.lpMemberCardNum.setEnabled(false);
            holder.lpBalanceLabTv.setEnabled(false);
            holder.lpBalanceTv.setEnabled(false);
            holder.lpPrivilegeTv.setEnabled(false);
            holder.lpBasePrivilegeTv.setEnabled(false);
            holder.lpPayToolOnlyTv.setEnabled(false);
            holder.lpActivityNameTv.setEnabled(false);
            holder.lpActivityTagTv.setEnabled(false);
            holder.lpTotalPrice.setEnabled(false);
        } else {
            holder.lpMemberCardNameTv.setEnabled(true);
            holder.lpMemberCardNum.setEnabled(true);
            holder.lpBalanceLabTv.setEnabled(true);
            holder.lpBalanceTv.setEnabled(true);
            holder.lpPrivilegeTv.setEnabled(true);
            holder.lpBasePrivilegeTv.setEnabled(true);
            holder.lpPayToolOnlyTv.setEnabled(true);
            holder.lpActivityNameTv.setEnabled(true);
            holder.lpActivityTagTv.setEnabled(true);
            holder.lpTotalPrice.setEnabled(true);
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.lp_member_card_name_tv)
        TextView lpMemberCardNameTv;
        @Bind(R.id.lp_member_card_num)
        TextView lpMemberCardNum;
        @Bind(R.id.lp_balance_lab)
        TextView lpBalanceLabTv;
        @Bind(R.id.lp_balance_tv)
        TextView lpBalanceTv;
        @Bind(R.id.lp_base_privilege_tv)
        TextView lpBasePrivilegeTv;
        @Bind(R.id.lp_privilege_tv)
        TextView lpPrivilegeTv;
        @Bind(R.id.lp_member_message_layout)
        LinearLayout lpMemberMessageLayout;
        @Bind(R.id.lp_activity_name_tv)
        TextView lpActivityNameTv;
        @Bind(R.id.lp_activity_tag_tv)
        TextView lpActivityTagTv;
        @Bind(R.id.lp_normal_message_layout)
        LinearLayout lpNormalMessageLayout;
        @Bind(R.id.lp_total_price)
        TextView lpTotalPrice;
        @Bind(R.id.lp_pay_tool_only_tv)
        TextView lpPayToolOnlyTv;
        @Bind(R.id.lp_line)
        View line;

        ViewHolder(View view) {
            // Runs the ViewBinder against the row, so every field is set before getView writes to
            // it.
            ButterKnife.bind(this, view);
        }
    }

}
