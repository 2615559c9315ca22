/*
 * Requests a schedule list for the schedule service by wrapping the builder's request with
 * ScheduleListResponse and code 231 and sending it asynchronously on the Shawshank from
 * prepareShawshank. The ScheduleListMo result arrives only through the callback.
 */
package com.quanonix.ticket.biz.remote;

import com.quanonix.ticket.biz.model.ScheduleListMo;
import com.quanonix.ticket.biz.requestMo.ScheduleListRequestBuilder;
import com.quanonix.ticket.biz.response.ScheduleListResponse;
import com.quanonix.ticket.biz.service.ScheduleService;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class ScheduleListApi extends ScheduleService {

    public ScheduleListApi() {
    }

    /**
     * Unlike the paid order list, no cache property is attached, and no argument is checked in
     * this body before sending.
     */
    @Override
    public void getScheduleList(int shawshankId, ScheduleListRequestBuilder scheduleListRequest,
            ShawshankCallback2<ScheduleListMo> callback) throws IllegalArgumentException {
        prepareShawshank(shawshankId).asyncRequest(
                new ApiRequest(scheduleListRequest.getRequest(), ScheduleListResponse.class, true,
                        231, callback));
    }
}
