/*
 * Request for one member card's records at a cinema; recordType picks consumption or recharge
 * records, and NEED_LOGIN is true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 会员卡记录; recordType CONSUMPTION or RECHARGE
 */
public class MemberCardRecordRequest extends BaseRequest {

    public String API_NAME = "ykse.card.getRecords";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String cardNumber;
    public String recordType;
}
