/*
 * Serializable summary of an activity whose public String fields stay null until set; unlike
 * ActivityDetailMo, it does not extend BaseMo.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

public class ActivitySimpleMo implements Serializable {
    public String activityId;

    public String activityName;

    public String activityTag;

    /**
     * 支付方式
     */
    public String payMethod;

    /**
     * 目标用户
     */
    public String targetUser;

}
