/*
 * Wraps an activity detail model for the view. The tag and description are read straight from the
 * model, and its two button flag strings are turned into booleans.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.ActivityDetailMo;

import java.io.Serializable;

/**
 * 活动详情. The button flags are true only for an exact "Y".
 */
public class ActivityDetailVo extends BaseVo<ActivityDetailMo> implements Serializable {
    public ActivityDetailVo(ActivityDetailMo mo) {
        super(mo);
    }

    public String getActivityTag() {
        return mo.activityTag;
    }

    public String getDescription() {
        return mo.description;
    }

    public boolean isShowApplyCardBtn() {
        // The literal is on the left, so a null flag gives false instead of throwing.
        return "Y".equals(mo.showApplyCardBtn);
    }

    public boolean isShowBindCardBtn() {
        return "Y".equals(mo.showBindCardBtn);
    }
}
