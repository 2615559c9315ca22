package com.quanonix.ticket.common.login.service;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * Log in with a member card of a cinema and the card's password.
 */
public class CardLoginRequest extends BaseRequest {

    public String API_NAME = "ykse.user.cardLogin";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String cardNumber;
    public String cardPassword;
    public String cinemaLinkId;

    public CardLoginRequest(String cardNumber, String cardPassword, String cinemaLinkId) {
        this.cardNumber = cardNumber;
        this.cardPassword = cardPassword;
        this.cinemaLinkId = cinemaLinkId;
    }
}
