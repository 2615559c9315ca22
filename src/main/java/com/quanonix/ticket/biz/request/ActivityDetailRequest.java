/*
 * Request for one activity's detail, named by activityId and cinemaLinkId, which is sent without
 * needing a login.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 活动详情
 */
public class ActivityDetailRequest extends BaseRequest {

    public String API_NAME = "ykse.activity.getActivityDetail";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String activityId;
    public String cinemaLinkId;
}
