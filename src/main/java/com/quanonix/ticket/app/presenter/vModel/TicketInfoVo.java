package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.TicketOrderMo;

import java.io.Serializable;

/**
 * The tickets of an order being confirmed. The ticket count is the number of seats set by the
 * presenter; the cinema is shown by its name and the hall's name.
 */
public class TicketInfoVo extends BaseVo<TicketOrderMo> implements Serializable {
    private int seatCount;

    public TicketInfoVo(TicketOrderMo mo) {
        super(mo);
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public int getTicketCount() {
        return seatCount;
    }

    public String getFilmName() {
        return mo.filmName;
    }

    public String getCinemaName() {
        return mo.cinemaName;
    }

    public String getHallName() {
        return mo.hallName;
    }

    public long getShowTime() {
        return mo.showDate;
    }

    public String getLanguage() {
        return mo.filmLanguage;
    }

    public String getVision() {
        return mo.filmVersion;
    }

    public String getSeatText() {
        return mo.seatNames;
    }
}
