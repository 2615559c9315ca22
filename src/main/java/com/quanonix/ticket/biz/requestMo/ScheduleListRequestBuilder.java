/*
 * Holds a ScheduleListRequest whose only field set here is cinemaLinkId, given at construction.
 * getRequest returns that instance.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.ScheduleListRequest;

public class ScheduleListRequestBuilder {
    private ScheduleListRequest request = new ScheduleListRequest();

    public ScheduleListRequestBuilder(String cinemaLinkId) {
        request.cinemaLinkId = cinemaLinkId;
    }

    public ScheduleListRequest getRequest() {
        return request;
    }
}
