package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

/**
 * A showing's seat map: the hall's notice and its seats, row by row.
 */
public class SeatMapMo extends BaseMo implements Serializable {
    public String notice;

    public List<Seat> seats;

    /**
     * One seat: status 1 free, any other value taken (3 sold, 4 locked by another account); loverSeatId
     * names the other half of a couple seat.
     */
    public static class Seat implements Serializable {
        public String seatId;
        public String name;
        public int row;
        public int column;
        public int status;
        public String loverSeatId;
    }
}
