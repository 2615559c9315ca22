/*
 * Exposes a banner model's image address, title and link to the view, reading each field from the
 * held model on every call.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.BannerMo;

import java.io.Serializable;

public class BannerVo extends BaseVo<BannerMo> implements Serializable {
    public BannerVo(BannerMo mo) {
        super(mo);
    }

    public String getImgUrl() {
        return mo.imgUrl;
    }

    public String getTitle() {
        return mo.title;
    }

    public String getLinkUrl() {
        return mo.linkUrl;
    }
}
