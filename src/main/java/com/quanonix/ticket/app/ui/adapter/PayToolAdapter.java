package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

import java.util.List;

/**
 * The pay tools of an order, one row each: its name (a member card's with its balance), the chosen one
 * checked. With the order's price (fen) given, a card that can't pay it can't be chosen.
 */
public class PayToolAdapter extends BaseAdapter {
    /**
     * The list may be null; getCount then reports no rows.
     */
    private List<PayToolVo> payTools;
    /**
     * When null, every row counts as enabled.
     */
    private String price;
    /**
     * The row that shows the check icon.
     */
    private int selectedIndex;
    private final Activity activity;
    private final LayoutInflater inflater;

    public PayToolAdapter(Activity activity, List<PayToolVo> payTools, String price, int selectedIndex) {
        this.activity = activity;
        this.payTools = payTools;
        this.price = price;
        this.selectedIndex = selectedIndex;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Neither this nor the other setters refresh the list, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setPayTools(List<PayToolVo> payTools) {
        this.payTools = payTools;
    }

    /**
     * Same effect as setPayTools.
     */
    public void setData(List<PayToolVo> payTools) {
        setPayTools(payTools);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Same effect as setSelectedIndex.
     */
    public void setSelectPosition(int selectedIndex) {
        setSelectedIndex(selectedIndex);
    }

    /** The order's price, in fen. */
    public void setTotalPrice(String price) {
        this.price = price;
    }

    @Override
    public int getCount() {
        return payTools != null ? payTools.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return payTools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // When a price is set, MemberCardHelper.canUseCard decides from that price and the row's
        // member card whether the row can be tapped. getView calls this too, so the same test also
        // picks the row's text colour.
        return price == null || MemberCardHelper.getInstance().canUseCard(price, payTools.get(position).getMemberCardMo());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Every view it shows is reset below, so nothing from
        // its previous position stays visible.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_normal, parent, false);
        }
        PayToolVo payTool = payTools.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.ln_name);
        // A row with a member card uses the formatted card string with its name and balance; any
        // other pay tool shows only its name.
        name.setText(payTool.getMemberCardMo() == null ? payTool.getPayToolName()
                : activity.getString(R.string.pay_tool_card_row, payTool.getPayToolName(), payTool.balance));
        // Enabled rows use main_text and disabled rows use enable_text.
        name.setTextColor(activity.getResources().getColor(isEnabled(position) ? R.color.main_text : R.color.enable_text));
        IconfontTextView check = (IconfontTextView) convertView.findViewById(R.id.ln_icon);
        // The check shows only on the row equal to selectedIndex. An index matching no row, such
        // as -1, checks none.
        check.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
