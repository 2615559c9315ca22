package com.quanonix.ticket.app.presenter.constant;

/**
 * Keys of the extras screens hand to each other. Names that one screen writes and the next reads under
 * another spelling hold the same key.
 */
public class IntentKeys {
    public static final String selectCinema = "selectCinema";
    public static final String SELECT_CINEMA = selectCinema;
    public static final String CINEMA = selectCinema;
    public static final String SELECT_ACTIVITY = "selectActivity";
    public static final String memberCard = "memberCard";
    public static final String MEMBER_CARD = memberCard;
    public static final String memberCardRechargeVo = "memberCardRechargeVo";
    public static final String payToolList = "payToolList";
    public static final String lockSeats = "lockSeats";
    public static final String lockSeatBack = lockSeats;
    public static final String orderId = "orderId";
}
