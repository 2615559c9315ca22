/*
 * Stand-in for the outside seat-map library (no registry serves it): a seat on the map with its state.
 */
package com.alipics.movie.seat.model;

import java.io.Serializable;

public class FlagSeatMo implements Serializable {
    public SeatMo seatMo;
    /** 1 free, 2 chosen by the user; other values are seats nobody can choose. */
    public int status;
    /** The other half of a couple seat, null for a single seat. */
    public FlagSeatMo loverFlagSeatMo;

    public FlagSeatMo getLoverFlagSeatMo() {
        return loverFlagSeatMo;
    }

    public boolean isLover() {
        return loverFlagSeatMo != null;
    }
}
