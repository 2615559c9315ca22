/*
 * Shows an order's tickets in a list. Each row gets the seat names, a price line, and the ticket's
 * privilege tag when it has one. The three int price parameters are passed unchanged to
 * MemberCardHelper.getPayDescription with each ticket's privilege price. The count-times suffix is
 * added after that text.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.biz.model.TicketOrderMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

/**
 * The tickets of an order's price detail, one row each: its seats, its price as the pay type shows
 * it (the same price parameters as GoodItemAdapter) times the count, and its privilege tag.
 */
public class TicketItemAdapter extends BaseAdapter {
    private List<TicketOrderMo> tickets;
    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * The three price parameters apply to every row alike; only the ticket's own privilege price
     * differs between rows.
     */
    private int consumeTimes;
    private int pointDiscount;
    private int payType;

    public TicketItemAdapter(Activity activity, List<TicketOrderMo> tickets, int consumeTimes, int pointDiscount, int payType) {
        this.activity = activity;
        this.tickets = tickets;
        this.consumeTimes = consumeTimes;
        this.pointDiscount = pointDiscount;
        this.payType = payType;
        inflater = LayoutInflater.from(activity);
    }

    public void setTickets(List<TicketOrderMo> tickets) {
        this.tickets = tickets;
    }

    /**
     * Rows keep their old text until the caller calls notifyDataSetChanged after this.
     */
    public void setPriceParams(int consumeTimes, int pointDiscount, int payType) {
        this.consumeTimes = consumeTimes;
        this.pointDiscount = pointDiscount;
        this.payType = payType;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows. getItem and getView are only reached for positions below
        // this count.
        return tickets != null ? tickets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; every view in it is rewritten below, so no earlier ticket's
        // text remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_detail, parent, false);
        }
        TicketOrderMo ticket = tickets.get(position);
        ((TextView) convertView.findViewById(R.id.ld_privilege_tag)).setText(ticket.seatNames);
        ((TextView) convertView.findViewById(R.id.ld_price_tv)).setText(MemberCardHelper.getInstance().getPayDescription(
                activity, ticket.ticketPrivilegePrice, consumeTimes, pointDiscount, payType) + "x" + ticket.ticketCount);
        // Seat names go into the ld_privilege_tag view, while the ticket's privilege tag goes into
        // ld_activity_tag. For a description D and a ticketCount of 2, the price view reads Dx2.
        TextView tag = (TextView) convertView.findViewById(R.id.ld_activity_tag);
        // The tag is hidden when CommonUtils reports it empty. Its text is set either way, so the
        // hidden view still carries the value.
        tag.setVisibility(CommonUtils.getInstance().isEmpty(ticket.privilegeTag) ? View.GONE : View.VISIBLE);
        tag.setText(ticket.privilegeTag);
        return convertView;
    }
}
