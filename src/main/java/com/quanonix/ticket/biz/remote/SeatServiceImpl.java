/*
 * Builds and sends the seat-map, lock and unlock requests of a showing. Each method fills a new
 * request from its arguments and queues it through the Shawshank for the id. lockSeats yields a
 * LockSeatsMo whose lockOrderId is what unlockSeats takes back.
 */
package com.quanonix.ticket.biz.remote;

import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.model.LockSeatsMo;
import com.quanonix.ticket.biz.model.SeatMapMo;
import com.quanonix.ticket.biz.request.LockSeatsRequest;
import com.quanonix.ticket.biz.request.SeatMapRequest;
import com.quanonix.ticket.biz.request.UnlockSeatsRequest;
import com.quanonix.ticket.biz.response.LockSeatsResponse;
import com.quanonix.ticket.biz.response.SeatMapResponse;
import com.quanonix.ticket.biz.response.UnlockSeatsResponse;
import com.quanonix.ticket.biz.service.SeatService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class SeatServiceImpl extends SeatService {

    @Override
    public void getSeatMap(int shawshankId, String cinemaLinkId, String hallId, String scheduleId, String scheduleKey, ShawshankCallback2<SeatMapMo> presenter) {
        SeatMapRequest request = new SeatMapRequest();
        request.cinemaLinkId = cinemaLinkId;
        request.hallId = hallId;
        request.scheduleId = scheduleId;
        request.scheduleKey = scheduleKey;
        // The seat map goes under SESSION_CODE, while locking and unlocking share SEAT_CODE.
        prepareShawshank(shawshankId).asyncRequest(new ApiRequest(request, SeatMapResponse.class, true, RequestCodes.SESSION_CODE, presenter));
    }

    @Override
    public void lockSeats(int shawshankId, String cinemaLinkId, String scheduleId, String scheduleKey, String seatIds, ShawshankCallback2<LockSeatsMo> presenter) {
        LockSeatsRequest request = new LockSeatsRequest();
        request.cinemaLinkId = cinemaLinkId;
        request.scheduleId = scheduleId;
        request.scheduleKey = scheduleKey;
        // All seats travel as the one string the caller passes; nothing here joins or checks them.
        request.seatIds = seatIds;
        prepareShawshank(shawshankId).asyncRequest(new ApiRequest(request, LockSeatsResponse.class, true, RequestCodes.SEAT_CODE, presenter));
    }

    @Override
    public void unlockSeats(int shawshankId, String lockOrderId, ShawshankCallback2<BaseMo> presenter) {
        UnlockSeatsRequest request = new UnlockSeatsRequest();
        request.lockOrderId = lockOrderId;
        prepareShawshank(shawshankId).asyncRequest(new ApiRequest(request, UnlockSeatsResponse.class, true, RequestCodes.SEAT_CODE, presenter));
    }
}
