/*
 * Serializable view wrapper over ActivitySimpleMo that reads its id, name and tag from the mo
 * field inherited from BaseVo.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.ActivitySimpleMo;

import java.io.Serializable;

public class ActivitySimpleVo extends BaseVo<ActivitySimpleMo> implements Serializable {
    public ActivitySimpleVo(ActivitySimpleMo mo) {
        super(mo);
    }

    public String getActivityId() { return mo.activityId; }

    public String getActivityName() { return mo.activityName; }

    public String getTag() { return mo.activityTag; }
}
