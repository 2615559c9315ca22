/*
 * Serializable, BaseMo-based detail record for one cinema, with flags, coordinates and distance
 * kept as strings and with lists of pictures and CinemaSpecialOfferMo services.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 影院详情
 */
public class CinemaDetailMo extends BaseMo implements Serializable {

    public String cinemaLinkId;

    public String cinemaName;

    public String address;

    public String phone;

    public String cardFlag;

    public String goodsFlag;

    public String refundFlag;

    public String logo;

    public String activityTag;

    public String bulletinBoards;

    public String longitude;

    public String latitude;

    public String distance;

    public String refundTicketRule;

    public String specialHallTags;

    /**
     * This list is null until assigned, because no empty list is created here.
     */
    public List<String> pics;

    public List<CinemaSpecialOfferMo> specialServices;
}
