/*
 * Restores the recharge details from saved state or the launching intent, then looks up the member
 * card service and builds the order callback, all in readIntent, which must run before
 * queryCardOrder or detachView because both use the service. queryCardOrder asks for the card
 * order by cinema link id and card order id under a per-presenter request id. onOrderLoaded turns
 * the answer into a card view model and hands it to the view. buildSuccessBundle writes the
 * recharge details back out, and detachView cancels any request still running under the same id.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.MemberCardRechargeSuccessPresenter;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.MemberCardRechargeVo;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.biz.model.GetCardOrderMo;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.common.shawshank.ShawshankListener;

/**
 * Shows the outcome of a member card recharge by querying its card order.
 */
public class MemberCardRechargeSuccessPresenterImpl extends MemberCardRechargeSuccessPresenter {
    /**
     * Recharge details read in readIntent; they supply the cinema link id and card order id for
     * the query and are written out in buildSuccessBundle.
     */
    private MemberCardRechargeVo rechargeVo;
    private MemberCardService cardService;
    private ShawshankListener<GetCardOrderMo> orderCallback;
    /**
     * Set once at construction from the identity hash, so the query and the cancel in detachView
     * use the same id.
     */
    private int requestId = hashCode();

    @Override
    public void readIntent(Bundle savedInstanceState, Intent intent) {
        // Saved state wins over the intent: when the screen is recreated the intent's extras are
        // ignored, and a rechargeVo already held is kept rather than replaced.
        if (savedInstanceState != null) {
            if (rechargeVo == null) {
                rechargeVo = (MemberCardRechargeVo) savedInstanceState.get(IntentKeys.memberCardRechargeVo);
            }
        } else if (intent != null) {
            rechargeVo = (MemberCardRechargeVo) intent.getSerializableExtra(IntentKeys.memberCardRechargeVo);
        }
        // The service and callback are set up on every call, whichever source the details came
        // from, even when both sources are null.
        initService();
        initCallback();
    }

    private void initService() {
        cardService = (MemberCardService) ShawshankServiceManager.getSafeShawshankService(MemberCardService.class.getName(),
                MemberCardServiceImpl.class.getName());
    }

    @Override
    protected void showCardInfo(MemberCardVo cardVo) {
        // A null card or a detached view is skipped silently, so an answer arriving after the
        // screen is left shows nothing.
        if (isViewAttached() && cardVo != null) {
            getView().receiveRechargeSuccessMessage(cardVo);
        }
    }


    @Override
    public Bundle buildSuccessBundle(Bundle outState) {
        if (rechargeVo != null) {
            outState.putSerializable(IntentKeys.memberCardRechargeVo, rechargeVo);
        }
        return outState;
    }

    @Override
    public void queryCardOrder() {
        // The answer comes back through orderCallback, and the request is registered under
        // requestId so detachView can cancel it.
        cardService.getCardOrder(requestId, rechargeVo.getCinemaLinkId(),
                rechargeVo.getCardOrderId(), orderCallback);
    }

    private void initCallback() {
        orderCallback = new RechargeQueryCallback(this);
    }

    /**
     * Package-private so a callback in the same package can deliver the loaded order; with the
     * view detached the order is dropped.
     */
    void onOrderLoaded(GetCardOrderMo getCardOrderMo) {
        if (isViewAttached()) {
            // Builds the card from the order's cardDetail and adds the order amount as recharge
            // money before display.
            MemberCardVo cardVo = new MemberCardVo(getCardOrderMo.cardDetail, getView().getContext());
            cardVo.setRechargeMoney(getCardOrderMo.amount);
            showCardInfo(cardVo);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancels this presenter's pending order query before delegating.
        cardService.cancel(requestId);
        super.detachView(retainInstance);
    }
}
