/*
 * Parameterless request for the advertisement shown at start, version 1.0, with NEED_LOGIN set to
 * false.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 首页活动信息 (the advertisement shown at start)
 */
public class GetAdvertisementRequest extends BaseRequest {

    public String API_NAME = "ykse.activity.getAdvertisement";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
}
