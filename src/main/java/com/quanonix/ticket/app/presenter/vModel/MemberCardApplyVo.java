package com.quanonix.ticket.app.presenter.vModel;

import java.io.Serializable;

/**
 * A card application as filled in, handed from the apply screen to its confirm screen. Amounts
 * are fen strings.
 */
public class MemberCardApplyVo implements Serializable {
    public String cinemaLinkId;
    public String cinemaName;
    public String cardMobile;
    public String gradeId;
    public String gradeDesc;
    public String chargeFlg;
    public String idCardNo;
    public String pass;
    public String cardCost;
    public String memberShip;
    public String minChargeAmount;
    public String valiDate;
    public String totalPrice;
    public String cardNumber;
    public String memberName;
    public String usePolicyId;
    public Integer consumeTimes;
}
