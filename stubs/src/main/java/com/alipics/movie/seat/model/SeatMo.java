/*
 * Stand-in for the outside seat-map library (no registry serves it): one seat of a hall.
 */
package com.alipics.movie.seat.model;

import java.io.Serializable;

public class SeatMo implements Serializable {
    public String seatId;
    /** The seat's name as shown to the user. */
    public String name;
    /** Its place on the map, both counted from 1. */
    public int row;
    public int column;
}
