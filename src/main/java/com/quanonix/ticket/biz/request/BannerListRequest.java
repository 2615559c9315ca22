/*
 * Request for one city's banner images. The three upper-case fields are fixed per instance, so
 * callers set only cityCode.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 根据城市代码，获取轮播图片
 */
public class BannerListRequest extends BaseRequest {


    /**
     * API_NAME : ykse.activity.getBanners
     * VERSION : 1.0
     * NEED_LOGIN : false
     * cityCode : 330100
     */

    public String API_NAME = "ykse.activity.getBanners";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = false;
    public String cityCode;
}
