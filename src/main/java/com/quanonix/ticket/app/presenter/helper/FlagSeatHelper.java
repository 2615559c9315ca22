/*
 * Singleton, created lazily through the holder class, that turns a list of flagged seats into text
 * and resets seat status. The two join methods also emit the linked lover seat right after each
 * seat that has one. unlockSeats changes the map's seats in place.
 */
package com.quanonix.ticket.app.presenter.helper;

import com.alipics.movie.seat.model.FlagSeatMap;
import com.alipics.movie.seat.model.FlagSeatMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

public class FlagSeatHelper {
    private static class SingletonHolder {
        private static FlagSeatHelper INSTANCE = new FlagSeatHelper();
    }
    public static FlagSeatHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private FlagSeatHelper() {}

    public String joinSeatIds(final List<FlagSeatMo> flagSeats) {
        String seatIds = "";
        if (flagSeats != null) {
            for (FlagSeatMo item : flagSeats) {
                if (item.getLoverFlagSeatMo() != null) {
                    // Seats A (paired with B) and C give "A|B|C|" before the trim below.
                    seatIds += item.seatMo.seatId + "|" + item.getLoverFlagSeatMo().seatMo.seatId + "|";
                } else {
                    seatIds += item.seatMo.seatId + "|";
                }
            }
            // Drops the one trailing separator. A null or empty list returns "", so the trim never
            // runs on an empty string.
            if (!CommonUtils.getInstance().isEmpty(seatIds)) {
                seatIds = seatIds.substring(0, seatIds.length() - 1);
                //去除最后的 “|”
            }
        }

        return seatIds;
    }

    public String joinSeatNames(final List<FlagSeatMo> flagSeats) {
        String seatNames = "";
        if (flagSeats != null) {
            for (FlagSeatMo item : flagSeats) {
                if (item.getLoverFlagSeatMo() != null) {
                    // Same walk as joinSeatIds but with names and a space separator, so A paired
                    // with B plus C gives "A B C".
                    seatNames += item.seatMo.name + " " + item.getLoverFlagSeatMo().seatMo.name + " ";
                } else {
                    seatNames += item.seatMo.name + " ";
                }
            }
            if (!CommonUtils.getInstance().isEmpty(seatNames)) {
                seatNames = seatNames.substring(0, seatNames.length() - 1);
            }
        }

        return seatNames;
    }

    public void unlockSeats(final FlagSeatMap flagSeatMap) {
        // flagSeatMap and its oneSeats list must be non-null. Only status 2 is changed, to 1; a
        // lover seat also resets its partner when the partner is present.
        for (int i = 0; i < flagSeatMap.oneSeats.size(); i++) {
            if (2 == flagSeatMap.oneSeats.get(i).status) {
                /** 状态为2的座位重置为1，情侣座的另一个座位一起重置 */
                flagSeatMap.oneSeats.get(i).status = 1;
                if (flagSeatMap.oneSeats.get(i).isLover() && flagSeatMap.oneSeats.get(i).getLoverFlagSeatMo() != null) {
                    flagSeatMap.oneSeats.get(i).getLoverFlagSeatMo().status = 1;
                }
            }
        }
    }
}
