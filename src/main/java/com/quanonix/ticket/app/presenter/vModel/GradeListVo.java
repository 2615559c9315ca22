/*
 * Turns a list of card grade models into two parallel lists at construction: grade view models and
 * their descriptions. Both are filled in the same loop step, so index i of gradeNames describes
 * grades at index i.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.MemberCardGradeMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The grades of a cinema and their names, in the same order; never null, null grades skipped.
 */
public class GradeListVo extends BaseVo<List<MemberCardGradeMo>> implements Serializable {
    public List<MemberCardGradeVo> grades = new ArrayList<>();
    public ArrayList<String> gradeNames = new ArrayList<>();

    public GradeListVo(List<MemberCardGradeMo> mo) {
        super(mo);
        if (!CommonUtils.getInstance().isEmpty(mo)) {
            for (MemberCardGradeMo gradeMo : mo) {
                if (!CommonUtils.getInstance().isEmpty(gradeMo)) {
                    MemberCardGradeVo gradeVo = new MemberCardGradeVo(gradeMo);
                    grades.add(gradeVo);
                    // A null description is still added, which keeps both lists the same length;
                    // an index chosen in gradeNames can be used directly on grades.
                    gradeNames.add(gradeVo.getGradeDesc());
                }
            }
        }
    }
}
