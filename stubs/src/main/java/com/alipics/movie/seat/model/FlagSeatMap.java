/*
 * Stand-in for the outside seat-map library (no registry serves it): the seats of one section of a hall.
 */
package com.alipics.movie.seat.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlagSeatMap implements Serializable {
    public List<FlagSeatMo> oneSeats = new ArrayList<FlagSeatMo>();
}
