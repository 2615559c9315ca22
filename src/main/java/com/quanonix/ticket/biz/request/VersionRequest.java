package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 软件升级: the newest version of the app
 */
public class VersionRequest extends BaseRequest {

    public String API_NAME = "ykse.app.getLatestVersion";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
}
