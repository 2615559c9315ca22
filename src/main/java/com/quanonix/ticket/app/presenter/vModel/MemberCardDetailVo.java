package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.MemberCardPreFabricatedDetailMo;

import java.io.Serializable;

/**
 * The product of a card grade. The view's names are the same values: transact amount is the card
 * cost, transact fee the membership fee, effective months the valid date, min-in amount the
 * minimum charge.
 */
public class MemberCardDetailVo extends BaseVo<MemberCardPreFabricatedDetailMo> implements Serializable {
    public MemberCardDetailVo(MemberCardPreFabricatedDetailMo mo) {
        super(mo);
    }

    public String getCardCost() {
        return mo.cardCost;
    }

    public String getMemberShip() {
        return mo.membershipFee;
    }

    public String getMinChargeAmount() {
        return mo.minInAmt;
    }

    public String getValiDate() {
        return mo.validDate;
    }

    public String getCardNumber() {
        return mo.cardNumber;
    }

    public String getUsePolicyId() {
        return mo.usePolicyId;
    }

    public String getChargeFlg() {
        return mo.chargeFlg;
    }

    public String getTransactAmount() {
        return getCardCost();
    }

    public String getTransactFee() {
        return getMemberShip();
    }

    public String getEffectiveMonths() {
        return getValiDate();
    }

    public String getMinInAmount() {
        return getMinChargeAmount();
    }
}
