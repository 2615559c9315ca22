/*
 * Request to change a member card's password; it carries the cinema, the card number, the current
 * password and the new one, and NEED_LOGIN is true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 修改会员卡密码: the card's password from cardPassword to newPassword
 */
public class MemberCardPasswordRequest extends BaseRequest {
    public String API_NAME = "ykse.card.changePassword";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
    public String cinemaLinkId;
    public String cardNumber;
    public String cardPassword;
    public String newPassword;
}
