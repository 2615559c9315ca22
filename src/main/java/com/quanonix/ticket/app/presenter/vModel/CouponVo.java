/*
 * Wraps a CouponMo for display, exposing its code, name, policy text, warning and type, and
 * deciding from its status whether it can be used.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.CouponMo;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CouponVo implements Serializable {
    private CouponMo couponMo;
    private static final String UNUSABLE = "UNUSABLE";
    private static final String NORMAL = "NORMAL";

    public CouponVo(CouponMo couponMo) {
        this.couponMo = couponMo;
    }

    public String getCouponCode() {
        return couponMo.couponCode;
    }

    public String getName() {
        return couponMo.name;
    }

    public String getUsePolicyDesc() {
        return couponMo.usePolicyDesc;
    }

    public String getWarning() {
        return couponMo.warning;
    }

    public String getCouponType() {
        return couponMo.type;
    }

    /**
     * Only the exact status "NORMAL" counts as usable; any other value, including null, returns
     * false.
     */
    public boolean canUse() {
        return NORMAL.equals(couponMo.status);
    }
}
