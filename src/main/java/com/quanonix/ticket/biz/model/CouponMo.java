/*
 * Serializable holder for one coupon's code, name, use policy, status, warning and type, all kept
 * as strings.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

public class CouponMo implements Serializable {
    public String couponCode;
    public String name;
    public String usePolicyDesc;
    public String status;
    public String warning;
    public String type;
}
