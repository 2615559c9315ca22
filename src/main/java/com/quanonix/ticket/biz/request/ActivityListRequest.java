package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * The activities held at a cinema now.
 */
public class ActivityListRequest extends BaseRequest {

    public String API_NAME = "ykse.activity.getActivities";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String cinemaLinkId;
}
