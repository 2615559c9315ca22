/*
 * Checks the shared FlagSeatHelper: joined seat ids and names put a couple seat's partner right
 * after it, and unlocking a map sets status-2 seats and their partners back to 1.
 */
package com.quanonix.ticket.app.presenter.helper;

import static org.junit.Assert.assertEquals;

import com.alipics.movie.seat.model.FlagSeatMap;
import com.alipics.movie.seat.model.FlagSeatMo;
import com.alipics.movie.seat.model.SeatMo;

import org.junit.Test;

import java.util.Arrays;

public class FlagSeatHelperTest {

    /**
     * Builds a seat with the given id, the name "n" plus that id, and the given status; a partner
     * is attached afterwards through loverFlagSeatMo.
     */
    private static FlagSeatMo seat(String id, int status) {
        FlagSeatMo seat = new FlagSeatMo();
        seat.seatMo = new SeatMo();
        seat.seatMo.seatId = id;
        seat.seatMo.name = "n" + id;
        seat.status = status;
        return seat;
    }

    @Test
    public void aCoupleSeatsPartnerFollowsItInTheIdsAndNames() {
        FlagSeatMo single = seat("A", 2);
        FlagSeatMo couple = seat("B", 2);
        couple.loverFlagSeatMo = seat("C", 2);

        assertEquals("A|B|C", FlagSeatHelper.getInstance().joinSeatIds(Arrays.asList(single, couple)));
        assertEquals("nA nB nC", FlagSeatHelper.getInstance().joinSeatNames(Arrays.asList(single, couple)));
        // A null list joins to an empty string instead of failing.
        assertEquals("", FlagSeatHelper.getInstance().joinSeatIds(null));
    }

    @Test
    public void unlockingFreesTheChosenSeatsAndTheirPartnersOnly() {
        FlagSeatMap map = new FlagSeatMap();
        FlagSeatMo chosen = seat("A", 2);
        FlagSeatMo couple = seat("B", 2);
        couple.loverFlagSeatMo = seat("C", 3);
        FlagSeatMo sold = seat("D", 3);
        map.oneSeats.addAll(Arrays.asList(chosen, couple, sold));

        FlagSeatHelper.getInstance().unlockSeats(map);

        // Partner C is freed along with B even though C is in status 3, while D, also in status 3
        // but on its own, stays unchanged.
        assertEquals(1, chosen.status);
        assertEquals(1, couple.status);
        assertEquals(1, couple.loverFlagSeatMo.status);
        assertEquals(3, sold.status);
    }
}
