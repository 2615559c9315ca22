/*
 * Converts a list of BannerMo into BannerVo wrappers at construction, keeping only the items that
 * CommonUtils does not deem empty.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.BannerMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerListVo extends BaseVo<List<BannerMo>> {
    private List<BannerVo> bannerList;

    public BannerListVo(List<BannerMo> bannerMos) {
        super(bannerMos);
        filterBanners();
    }

    /**
     * Stays null rather than becoming an empty list when the source list is empty, so callers must
     * handle null.
     */
    public List<BannerVo> getBannerList() {
        return bannerList;
    }

    /**
     * 过滤空项并转换为 BannerVo
     */
    protected void filterBanners() {
        // 判断非空
        if (!CommonUtils.getInstance().isEmpty(mo)) {
            this.bannerList = new ArrayList<>();
            for (BannerMo bannerMo : mo) {
                // 判断非空
                if (!CommonUtils.getInstance().isEmpty(bannerMo)) {
                    BannerVo bannerVo = new BannerVo(bannerMo);
                    bannerList.add(bannerVo);
                }
            }
        }
    }
}
