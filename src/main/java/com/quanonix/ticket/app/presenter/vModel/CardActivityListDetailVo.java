/*
 * Turns a list of ActivityDetailMo into ActivityDetailVo wrappers at construction and collects
 * each wrapper's activity tag in a second list. Both lists grow together, so index i of the tag
 * list belongs to index i of the detail list.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.ActivityDetailMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CardActivityListDetailVo extends BaseVo<List<ActivityDetailMo>> implements Serializable {
    private List<String> activityTagList;
    private List<ActivityDetailVo> activityDetailVoList;

    public CardActivityListDetailVo(List<ActivityDetailMo> activityDetailMoList) {
        super(activityDetailMoList);
        this.classifyActivities();
    }

    public void classifyActivities() {
        // When the source list is empty, both lists stay null; the method is public, and calling
        // it again replaces them with freshly built lists.
        if (!CommonUtils.getInstance().isEmpty(this.mo)) {
            this.activityDetailVoList = new ArrayList();
            this.activityTagList = new ArrayList();
            Iterator iterator = this.mo.iterator();

            while(iterator.hasNext()) {
                ActivityDetailMo activityDetailMo = (ActivityDetailMo)iterator.next();
                if (!CommonUtils.getInstance().isEmpty(activityDetailMo)) {
                    ActivityDetailVo activityDetailVo = new ActivityDetailVo(activityDetailMo);
                    this.activityDetailVoList.add(activityDetailVo);
                    this.activityTagList.add(activityDetailVo.getActivityTag());
                }
            }
        }
    }

    /**
     * Returns null unless classifyActivities found a non-empty source.
     */
    public List<ActivityDetailVo> getActivityDetailVoList() {
        return this.activityDetailVoList;
    }

    public List<String> getActivityTagList() {
        return this.activityTagList;
    }
}
