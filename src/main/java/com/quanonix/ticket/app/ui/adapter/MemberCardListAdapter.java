/*
 * Renders member cards as list rows. Each row shows the cinema logo, name, card number and a grade
 * label looked up as a string resource. A card in a not-activated status shows a failure message
 * and a refund label; any other card shows its discount message and balance. The failure text and
 * the 12 dp padding are resolved once in the constructor and reused for every row. setCards and
 * setLogoDisabled change state without notifying the list, so the caller refreshes it afterwards.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ImageLoader;

import java.util.List;

public class MemberCardListAdapter extends BaseAdapter {

    private List<MemberCardVo> cards;
    private Context context;
    private String packageName;
    private LayoutInflater inflater;
    /**
     * Read once so that each row bind skips a resource lookup.
     */
    private String failMessage;
    /**
     * When true, every row shows the app icon instead of the card's cinema logo.
     */
    private boolean logoDisabled = false;
    private int padding = 0;

    public MemberCardListAdapter(Context context, List<MemberCardVo> list) {
        this.cards = list;
        this.context = context;
        this.packageName = context.getPackageName();

        failMessage = context.getString(R.string.create_member_card_fail);

        // Converted once, for example 12 dp is about 36 px at density 3.
        padding = CommonUtils.getInstance().dp2px(12, context);
        inflater = LayoutInflater.from(context);
    }

    public void setCards(List<MemberCardVo> rs) {
        cards = rs;
    }

    public void setLogoDisabled(boolean logoDisabled) {
        this.logoDisabled = logoDisabled;
    }

    @Override
    public int getCount() {
        return !CommonUtils.getInstance().isEmpty(cards) ? cards.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return !CommonUtils.getInstance().isEmpty(cards) ? cards.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_member_card, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the first row shows the spacer; the else branch hides it again on a recycled row
        // that was once first.
        if (position == 0) {
            holder.paddingText.setVisibility(View.VISIBLE);
        } else {
            holder.paddingText.setVisibility(View.GONE);
        }


        // The card's logo loads only if logos are on and the card has one; the placeholder and the
        // error image are both the app icon.
        if (!logoDisabled && !CommonUtils.getInstance().isEmpty(cards.get(position).getCardCinemaLogo())) {
            ImageLoader.getInstance().getRequestManager().load(cards.get(position).getCardCinemaLogo()).placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).into(holder.cinemaIcon);
        } else {
            // The else branch still starts a load, so a recycled ImageView drops any logo request
            // or image left from its previous card.
            ImageLoader.getInstance().getRequestManager().load(R.mipmap.app_icon).into(holder.cinemaIcon);
        }

        // Cards in status "UA" or "AF" get the not-activated look and the failure message
        String status = cards.get(position).getStatus();
        if ("UA".equals(status) || "AF".equals(status)) {
            holder.topLayout.setBackgroundResource(R.drawable.bg_member_card_top_not_activate);
            // Padding is set after setBackgroundResource because a background drawable with its
            // own padding can replace the view's padding.
            holder.topLayout.setPadding(padding, padding, padding, padding);
            holder.cinemaDiscountTv.setText(failMessage);
            holder.memberCardBalanceTv.setVisibility(View.GONE);
            holder.refundTv.setVisibility(View.VISIBLE);
            holder.balanceLab.setVisibility(View.GONE);
        } else {
            // Other cards cycle through four drawables by position; row 0 uses
            // bg_member_card_top_0 and row 5 uses bg_member_card_top_1, since 5 % 4 = 1.
            holder.topLayout.setBackgroundResource(context.getResources().getIdentifier("bg_member_card_top_" + (position % 4), "drawable", packageName));
            holder.topLayout.setPadding(padding, padding, padding, padding);

            holder.cinemaDiscountTv.setText(cards.get(position).getOptimalDiscountMessage());
            // Visibility is set in both branches, because a recycled row may have hidden the
            // balance for a failed card.
            holder.memberCardBalanceTv.setVisibility(View.VISIBLE);
            holder.memberCardBalanceTv.setText(cards.get(position).getBalance());
            holder.balanceLab.setVisibility(View.VISIBLE);
            holder.refundTv.setVisibility(View.GONE);
        }

        holder.cinemaNameTv.setText(cards.get(position).getCardCinemaName());
        holder.cinemaCardNumTv.setText(cards.get(position).getCardNumber());

        // getIdentifier returns 0 for a grade type without a tv_grade_type_ string. In that case
        // the label is cleared, so a recycled row does not keep the grade it showed last.
        int resId = context.getResources().getIdentifier("tv_grade_type_" + cards.get(position).getGradeType(), "string", packageName);
        if (resId != 0) {
            holder.cinemaTpyeTv.setText(context.getString(resId));
        } else {
            holder.cinemaTpyeTv.setText("");
        }
        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.lmc_member_card_cinema_icon)
        ImageView cinemaIcon;
        @Bind(R.id.lmc_member_card_message_layout)
        RelativeLayout topLayout;
        @Bind(R.id.lmc_member_card_cinema_name_tv)
        TextView cinemaNameTv;
        @Bind(R.id.lmc_member_card_num_tv)
        TextView cinemaCardNumTv;
        @Bind(R.id.lmc_member_card_type)
        TextView cinemaTpyeTv;
        @Bind(R.id.lmc_member_card_discount_tv)
        TextView cinemaDiscountTv;
        @Bind(R.id.lmc_member_card_balance_tv)
        TextView memberCardBalanceTv;
        @Bind(R.id.lmc_balance_lab)
        TextView balanceLab;
        @Bind(R.id.lmc_padding_text)
        TextView paddingText;
        @Bind(R.id.lmc_refund_tv)
        TextView refundTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
