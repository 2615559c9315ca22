/*
 * Fills a PrivilegeAdapter.ViewHolder with the thirteen views of a privilege row and clears them
 * again. bind looks up each field's view by its resource id in the row passed as source, through
 * the ButterKnife Finder. unbind sets the same fields back to null. ButterKnife.bind in the
 * holder's constructor runs bind, so every id here must exist in the listitem_privilege layout for
 * a row to be created.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * T is bounded to PrivilegeAdapter.ViewHolder so bind and unbind can write that holder's
 * package-private fields directly.
 */
public class PrivilegeAdapter$ViewHolder$$ViewBinder<T extends PrivilegeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // Each lookup goes through two checks. findRequiredView fails with an exception carrying
        // the quoted field description when the id is missing. castView then checks the view's
        // class against the field type. The quoted description is used only in those error
        // messages.
        holder.lpMemberCardNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lp_member_card_name_tv, "field 'lpMemberCardNameTv'"), R.id.lp_member_card_name_tv, "field 'lpMemberCardNameTv'");
        holder.lpMemberCardNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lp_member_card_num, "field 'lpMemberCardNum'"), R.id.lp_member_card_num, "field 'lpMemberCardNum'");
        holder.lpBalanceLabTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lp_balance_lab, "field 'lpBalanceLabTv'"), R.id.lp_balance_lab, "field 'lpBalanceLabTv'");
        holder.lpBalanceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lp_balance_tv, "field 'lpBalanceTv'"), R.id.lp_balance_tv, "field 'lpBalanceTv'");
        holder.lpBasePrivilegeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lp_base_privilege_tv, "field 'lpBasePrivilegeTv'"), R.id.lp_base_privilege_tv, "field 'lpBasePrivilegeTv'");
        holder.lpPrivilegeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lp_privilege_tv, "field 'lpPrivilegeTv'"), R.id.lp_privilege_tv, "field 'lpPrivilegeTv'");
        holder.lpMemberMessageLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lp_member_message_layout, "field 'lpMemberMessageLayout'"), R.id.lp_member_message_layout, "field 'lpMemberMessageLayout'");
        holder.lpActivityNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lp_activity_name_tv, "field 'lpActivityNameTv'"), R.id.lp_activity_name_tv, "field 'lpActivityNameTv'");
        holder.lpActivityTagTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lp_activity_tag_tv, "field 'lpActivityTagTv'"), R.id.lp_activity_tag_tv, "field 'lpActivityTagTv'");
        holder.lpNormalMessageLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lp_normal_message_layout, "field 'lpNormalMessageLayout'"), R.id.lp_normal_message_layout, "field 'lpNormalMessageLayout'");
        holder.lpTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lp_total_price, "field 'lpTotalPrice'"), R.id.lp_total_price, "field 'lpTotalPrice'");
        holder.lpPayToolOnlyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lp_pay_tool_only_tv, "field 'lpPayToolOnlyTv'"), R.id.lp_pay_tool_only_tv, "field 'lpPayToolOnlyTv'");
        // The divider field is a plain View, so it needs no castView step.
        holder.line = (View) finder.findRequiredView(source, R.id.lp_line, "field 'line'");
    }

    @Override
    public void unbind(T holder) {
        // Resetting every field lets the holder stop pointing at the row's views. Any field added
        // to bind should also be cleared here.
        holder.lpMemberCardNameTv = null;
        holder.lpMemberCardNum = null;
        holder.lpBalanceLabTv = null;
        holder.lpBalanceTv = null;
        holder.lpBasePrivilegeTv = null;
        holder.lpPrivilegeTv = null;
        holder.lpMemberMessageLayout = null;
        holder.lpActivityNameTv = null;
        holder.lpActivityTagTv = null;
        holder.lpNormalMessageLayout = null;
        holder.lpTotalPrice = null;
        holder.lpPayToolOnlyTv = null;
        holder.line = null;
    }
}
