/*
 * Exposes a cinema special offer's name and description to the view, read from the held model on
 * each call.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.CinemaSpecialOfferMo;

import java.io.Serializable;

public class CinemaSpecialOfferVo extends BaseVo<CinemaSpecialOfferMo> implements Serializable {
    public CinemaSpecialOfferVo(CinemaSpecialOfferMo mo) {
        super(mo);
    }

    public String getName() { return mo.name; }

    public String getDescription() { return mo.description; }
}
