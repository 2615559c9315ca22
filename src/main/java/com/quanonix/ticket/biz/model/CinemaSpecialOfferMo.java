package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * One special service of a cinema (CinemaDetailMo.specialServices).
 */
public class CinemaSpecialOfferMo extends BaseMo implements Serializable {
    public String name;

    public String description;
}
