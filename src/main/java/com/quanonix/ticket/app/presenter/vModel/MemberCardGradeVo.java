/*
 * Exposes one member card grade's id and description from its model; GradeListVo builds these and
 * collects their descriptions.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.MemberCardGradeMo;

import java.io.Serializable;

public class MemberCardGradeVo extends BaseVo<MemberCardGradeMo> implements Serializable {
    public MemberCardGradeVo(MemberCardGradeMo mo) {
        super(mo);
    }

    public String getGradeId() {
        return mo.gradeId;
    }

    public String getGradeDesc() {
        return mo.gradeDesc;
    }
}
