package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * 会员卡记录 (one recharge or consumption of a card).
 */
public class MemberCardRecordMo extends BaseMo implements Serializable {
}
