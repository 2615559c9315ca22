/*
 * Loads and shows a member card's recharge and consumption records for a view with two tabs.
 * attachView sets the card service before the base attach runs. onRecordSelected stores the tab
 * index and loads that kind of record. Each kind is fetched until a reply fills consumptionRecords
 * or rechargeRecords through MemberCardRecordCallback; after that, selecting the tab again replays
 * the cached list. Every record request uses the same id, the presenter's hash, so onDetach
 * cancels them together.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.MemberCardRecordBasePresenter;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardRecordVInterface;
import com.quanonix.ticket.app.presenter.vModel.MemberCardRecordVo;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.biz.model.MemberCardRecordMo;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

public class MemberCardRecordPresenter extends MemberCardRecordBasePresenter {


    private MemberCardService cardService;
    private MemberCardVo memberCard;
    MemberCardRecordVo consumptionRecords;
    MemberCardRecordVo rechargeRecords;
    private int requestId = this.hashCode();


    /**
     * Written by onRecordSelected and read by MemberCardRecordCallback, which uses it to decide
     * whether a reply is shown or only cached.
     */
    int recordType = 0;//0：充值记录 1：消费记录

    private final String consumptionType = "CONSUMPTION";
    private final String rechargeType = "RECHARGE";


    @Override
    public void attachView(MemberCardRecordVInterface recordView, Bundle savedInstanceState, Intent intent) {
        initCardService();
        super.attachView(recordView, savedInstanceState, intent);

    }

    @Override
    public void readIntent(Bundle savedInstanceState, Intent intent) {
        // When restoring, the card from the saved state is taken only if no card is held yet, so a
        // card already held is kept; without saved state, the card comes from the launching
        // intent.
        if (savedInstanceState != null) {
            if (memberCard == null) {
                memberCard = (MemberCardVo) savedInstanceState.get(IntentKeys.memberCard);
            }
        } else if (intent != null) {
            memberCard = (MemberCardVo) intent.getSerializableExtra(IntentKeys.memberCard);
        }

    }

    @Override
    protected void loadRecords() {
        if (!isViewAttached()) {
            return;
        }
        getView().initViewData(memberCard.getCardNumber());
        onRecordSelected(recordType);
    }

    private void initCardService() {
        cardService = (MemberCardService) ShawshankServiceManager.getSafeShawshankService(
                MemberCardService.class.getName(),
                MemberCardServiceImpl.class.getName());
    }

    private ShawshankCallback<List<MemberCardRecordMo>> createRecordCallback(String requestType) {
        // The hash of the type string is what lets the callback tell consumption replies from
        // recharge replies.
        return new MemberCardRecordCallback(this, requestType.hashCode());
    }

    @Override
    public Bundle saveState(Bundle bundle) {
        bundle.putSerializable(IntentKeys.memberCard, memberCard);
        return bundle;
    }

    @Override
    public void loadConsumptionRecords() {
        // A null cache means no reply has filled it yet, so a request is sent; when there is no
        // card, nothing happens. A cached list that is empty shows the no-data state instead of
        // the list.
        if (consumptionRecords == null) {
            if (memberCard != null) {
                cardService.getMemberCardRecords(requestId, memberCard.getCardCinemaLinkId(), memberCard.getCardNumber(),
                        consumptionType, createRecordCallback(consumptionType));
            }
        } else {
            if (CommonUtils.getInstance().isEmpty(consumptionRecords.records)) {
                getView().loadMemberCardRecordNoData();
            } else {
                getView().loadMemberCardRecordSuccess(consumptionRecords);
            }
        }
    }

    @Override
    public void loadRechargeRecords() {
        if (rechargeRecords == null) {
            if (memberCard != null) {
                cardService.getMemberCardRecords(requestId, memberCard.getCardCinemaLinkId(), memberCard.getCardNumber(),
                        rechargeType, createRecordCallback(rechargeType));
            }

        } else {
            if (CommonUtils.getInstance().isEmpty(rechargeRecords.records)) {
                getView().loadMemberCardRechargeRecordNoData();
            } else {
                getView().loadMemberCardRechargeRecordSuccess(rechargeRecords);
            }
        }
    }

    @Override
    public int getRecordType() {
        return recordType;
    }

    @Override
    public void onRecordSelected(int index) {
        recordType = index;
        if (recordType == 0) {
            loadRechargeRecords();
        } else {
            loadConsumptionRecords();
        }
    }


    @Override
    public void onDetach(boolean retainInstance) {
        super.onDetach(retainInstance);
        // Cancels the record requests sent under requestId.
        cardService.cancel(requestId);
    }
}
