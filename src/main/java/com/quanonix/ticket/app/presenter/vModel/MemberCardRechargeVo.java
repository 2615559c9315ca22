package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.MemberCardRechargeMo;

import java.io.Serializable;

/**
 * A recharge just made: its card order (queried for the outcome), the amount in fen and the
 * card's cinema.
 */
public class MemberCardRechargeVo extends BaseVo<MemberCardRechargeMo> implements Serializable {
    private String amount;
    private String cinemaLinkId;

    public MemberCardRechargeVo(MemberCardRechargeMo mo, String amount, String cinemaLinkId) {
        super(mo);
        this.amount = amount;
        this.cinemaLinkId = cinemaLinkId;
    }

    public String getCinemaLinkId() {
        return cinemaLinkId;
    }

    public String getCardOrderId() {
        return mo.orderId;
    }
}
