package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * One banner of a city's home page.
 */
public class BannerMo extends BaseMo implements Serializable {
    public String bannerId;

    public String imgUrl;

    public String title;

    public String linkUrl;
}
