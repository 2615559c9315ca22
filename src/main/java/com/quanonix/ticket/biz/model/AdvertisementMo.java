/*
 * Serializable holder for a single advertisement image URL string, which is null until set.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

public class AdvertisementMo implements Serializable {
    public String imgUrl;
}
