package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.GetPayInfoRequest;

/**
 * Holds a pay info request; build returns that same instance. Arguments not known to the caller
 * are null and are not sent.
 */
public class GetPayInfoRequestMo {
    private GetPayInfoRequest request = new GetPayInfoRequest();

    public GetPayInfoRequestMo(String cinemaLinkId, String filmId, String hallId, String scheduleId, String scheduleKey,
                               String seatIds, String goodsParams) {
        request.cinemaLinkId = cinemaLinkId;
        request.filmId = filmId;
        request.hallId = hallId;
        request.scheduleId = scheduleId;
        request.scheduleKey = scheduleKey;
        request.seatIds = seatIds;
        request.goodsParams = goodsParams;
    }

    public GetPayInfoRequest build() {
        return request;
    }
}
