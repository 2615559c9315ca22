/*
 * Handles the membership grade list for one cinema on the apply screen, keyed by the hash of that
 * cinema's link id. While the view is attached, starting drops the selected grade. Every result is
 * cached, an empty one included, so loadGrades does not ask again for that cinema.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.GradeListVo;
import com.quanonix.ticket.biz.model.MemberCardGradeMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

import java.util.List;

class GradeListCallback extends ShawshankCallback<List<MemberCardGradeMo>> {
    final MemberCardApplyPresenter presenter;

    GradeListCallback(MemberCardApplyPresenter presenter, int requestId) {
        super(requestId);
        this.presenter=presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(presenter.isViewAttached()) {
            presenter.selectedGrade = null;
            presenter.getView().loadingGrades();
        }
    }

    @Override
    public void onSuccess(List<MemberCardGradeMo> result) {
        super.onSuccess(result);
        final GradeListVo gradeListVo=new GradeListVo(result);
        presenter.gradeCache.put(requestId,gradeListVo);
        // The list is shown only if the cinema selected now matches the request id; otherwise the
        // view is sent noGradesDate.
        if(presenter.selectedCinema!=null&&presenter.selectedCinema.getCinemaLinkId().hashCode()==requestId)
            presenter.showGradeList(gradeListVo.gradeNames);
        else if(presenter.isViewAttached()) presenter.getView().noGradesDate();
    }

    @Override
    public void onFail(int errCode, int bizCode, String msg) {
        super.onFail(errCode, bizCode, msg);
        if(presenter.isViewAttached()) presenter.getView().loadingGradesFail(msg);
    }
}
