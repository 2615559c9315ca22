package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.GoodMo;
import com.quanonix.ticket.biz.model.OrderMo;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单. payInfo is null when the order has none.
 */
public class OrderVo extends BaseVo<OrderMo> implements Serializable {
    public OrderPayVo payInfo;
    /** When the order can no longer be paid (epoch ms); -1 when it has no time left to pay. */
    private long payEndTime = -1;

    public OrderVo(OrderMo mo) {
        super(mo);
        if (mo.payInfo != null) {
            payInfo = new OrderPayVo(mo.payInfo);
        }
        if (mo.expireIn >= 0) {
            payEndTime = DateUtils.endTimeAfter(mo.expireIn);
        }
    }

    /** UNPAID, PAID, CANCELLED, EXPIRED or REFUNDED. */
    public String getStatus() {
        return mo.orderStatus;
    }

    public boolean isUnpaid() {
        return "UNPAID".equals(mo.orderStatus);
    }

    /** A paid order of a cinema that refunds in the app. */
    public boolean canRefund() {
        return "PAID".equals(mo.orderStatus) && "T".equals(mo.refundFlag);
    }

    public long getPayEndTime() {
        return payEndTime;
    }

    /** In fen. */
    public String getTotalAmount() {
        return mo.totalAmount;
    }

    public String getCinemaName() {
        return mo.cinemaName;
    }

    /** The tickets of the order, null for goods alone. */
    public TicketInfoVo getTicketInfo() {
        return mo.ticketInfo == null ? null : new TicketInfoVo(mo.ticketInfo);
    }

    public String getOrderId() {
        return mo.orderId;
    }

    public String getOrderType() {
        return mo.orderType;
    }

    public String getCinemaLinkId() {
        return mo.cinemaLinkId;
    }

    public String getCodes() {
        return mo.pickUpCode;
    }

    public String getCodesPassword() {
        return mo.pickUpPass;
    }

    public String getCinemaPhone() {
        return mo.cinemaPhoneNumber;
    }

    /**
     * The goods of the order, null ones skipped; never null.
     */
    public List<GoodVo> getGoodsList() {
        List<GoodVo> goods = new ArrayList<>();
        if (!CommonUtils.getInstance().isEmpty(mo.goodsInfos)) {
            for (GoodMo goodMo : mo.goodsInfos) {
                if (!CommonUtils.getInstance().isEmpty(goodMo)) {
                    goods.add(new GoodVo(goodMo));
                }
            }
        }
        return goods;
    }
}
