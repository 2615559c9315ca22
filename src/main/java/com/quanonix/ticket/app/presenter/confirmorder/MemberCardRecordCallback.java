/*
 * Receives the result of a member-card record request and caches it in the record presenter, as
 * either consumption or recharge records. The list is shown only when its kind is the tab the
 * presenter currently has selected. The presenter builds one callback per request and passes the
 * hash of the type string as the request type; this class compares that value with
 * "CONSUMPTION".hashCode() to tell the two lists apart. A failure of either kind goes to one
 * shared view failure method.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.MemberCardRecordVo;
import com.quanonix.ticket.biz.model.MemberCardRecordMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

/**
 * 会员卡消费和充值记录的回调
 */
class MemberCardRecordCallback extends ShawshankCallback<List<MemberCardRecordMo>> {

    final MemberCardRecordPresenter presenter;

    MemberCardRecordCallback(MemberCardRecordPresenter presenter, int requestType) {
        super(requestType);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter.isViewAttached()) {
            // recordType 0 selects recharge records and any other value selects consumption
            // records, so the loading state shown matches the current tab.
            if (presenter.recordType == 0) {
                presenter.getView().loadingMemberCardRechargeRecord();
            } else {
                presenter.getView().loadingMemberCardRecord();
            }
        }
    }

    @Override
    public void onSuccess(List<MemberCardRecordMo> list) {
        super.onSuccess(list);
        if (presenter.isViewAttached()) {
            if (list != null) {
                // Any request type other than the consumption hash is handled as recharge.
                if (RequestType == "CONSUMPTION".hashCode()) {
                    // The list is cached even when the other tab is selected, so a later switch to
                    // this tab is served from the cache without a new request.
                    presenter.consumptionRecords = new MemberCardRecordVo(list);
                    if (presenter.isViewAttached() && presenter.recordType == 1) {
                        if (CommonUtils.getInstance().isEmpty(presenter.consumptionRecords.records)) {
                            presenter.getView().loadMemberCardRecordNoData();
                        } else {
                            presenter.getView().loadMemberCardRecordSuccess(presenter.consumptionRecords);
                        }
                    }
                } else {
                    presenter.rechargeRecords = new MemberCardRecordVo(list);
                    if (presenter.isViewAttached() && presenter.recordType == 0) {
                        if (CommonUtils.getInstance().isEmpty(presenter.rechargeRecords.records)) {
                            presenter.getView().loadMemberCardRechargeRecordNoData();
                        } else {
                            presenter.getView().loadMemberCardRechargeRecordSuccess(presenter.rechargeRecords);
                        }
                    }
                }
            } else {
                // A null list caches nothing, so the next selection of that tab sends the request
                // again.
                if (RequestType == "CONSUMPTION".hashCode()) {
                    presenter.getView().loadMemberCardRecordNoData();
                } else {
                    presenter.getView().loadMemberCardRechargeRecordNoData();
                }
            }
        }
    }


    @Override
    public void onFail(int resultCode, int bizCode, String error) {
        super.onFail(resultCode, bizCode, error);
        if (presenter.isViewAttached()) {
            presenter.getView().loadMemberCardRecordFail(error);
        }
    }
}
