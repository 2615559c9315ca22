package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * 会员卡记录 (one recharge or consumption of a card): recordType RECHARGE or CONSUMPTION, the amount
 * and the balance after it in fen, its order and its time (epoch milliseconds).
 */
public class MemberCardRecordMo extends BaseMo implements Serializable {
    public String recordType;

    public String amount;

    public String balance;

    public String orderId;

    public long time;
}
