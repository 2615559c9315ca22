/*
 * Runs member card recharge. It reads the card, loads the payment tools for its cinema link,
 * offers amount presets from the card's minimum, records the amount and pay tool the user picks,
 * checks them and sends the recharge. Amounts are in fen, 100 to a yuan, as the 5000-for-50-yuan
 * default shows. readIntent must run before the other calls, since it sets up both services and
 * the recharge and pay-tool callbacks. Both services tag requests with requestId so onDetach can
 * cancel them.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.MemberCardRechargeBasePresenter;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.MemberCardRechargeVo;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.app.presenter.vModel.PayToolListVo;
import com.quanonix.ticket.biz.model.MemberCardRechargeMo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.biz.requestMo.GetPayInfoRequestMo;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.biz.service.OrderService2;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.biz.remote.OrderServiceImpl2;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;
import com.quanonix.ticket.common.util.CommonUtils;

import java.math.BigDecimal;

/**
 * 会员卡充值
 */
public class MemberCardRechargePresenter extends MemberCardRechargeBasePresenter {

    /**
     * Index into the pay tool list; -1 means none chosen, which validateRecharge rejects.
     */
    private int selectedPayIndex = -1;
    /**
     * Amount in fen as text: an integer from onAmountChanged, or float text such as "15000.0" from
     * onAmountSelected. Both forms are read with Float.parseFloat.
     */
    private String rechargeAmount;
    // 最低充值
    private float minRecharge;
    private final float defaultAmount = 5000;//默认最小充值金额  50元
    /**
     * 5000000 fen is the 50000 yuan named in the over-limit message; amounts at or above it are
     * refused.
     */
    private final float maxAmount = 5000000f;//可以充值的最大金额

    private MemberCardVo memberCard;
    PayToolListVo payToolList;

    private MemberCardService rechargeService;
    private OrderService2 payService;

    private int requestId = this.hashCode();
    private ShawshankCallback2<MemberCardRechargeMo> rechargeCallback;
    private ShawshankCallback<PayInfoMo> payCallback;


    @Override
    public void loadPayTools() {
        // Requests pay info for the card's cinema link only, leaving the other request fields
        // null; without a card the view is told the input is illegal.
        if (memberCard != null) {
            GetPayInfoRequestMo requestMo = new GetPayInfoRequestMo(memberCard.getCardCinemaLinkId(),
                    null, null, null, null, null, null);
            payService.getPayInfo(requestId, requestMo, payCallback);
        } else {
            getView().illegal();
        }
    }

    @Override
    public void readIntent(Bundle savedInstanceState, Intent intent) {
        // A card or tool list already held is kept; otherwise they come from saved state. The
        // intent, which only carries the card, is read only when there is no saved state.
        if (savedInstanceState != null) {
            if (memberCard == null) {
                memberCard = (MemberCardVo) savedInstanceState.get(IntentKeys.memberCard);
            }
            if (payToolList == null) {
                payToolList = (PayToolListVo) savedInstanceState.get(IntentKeys.payToolList);
            }

        } else if (intent != null) {
            memberCard = (MemberCardVo) intent.getExtras()
                    .getSerializable(IntentKeys.memberCard);
        }

        initServices();

        initCallbacks();

    }

    /**更新 支付订单 选中信息*/
    final void updateSelectedPayTool() {
        // 默认支付方式为第一个
        if (memberCard == null || CommonUtils.getInstance().isEmpty(payToolList.getListPayToolVo())) {
            // Without a card, or with an empty tool list, nothing is selected and the view is not
            // told; otherwise the first tool is picked.
            selectedPayIndex = -1;
        } else {
            selectedPayIndex = 0;
        }

        if (selectedPayIndex != -1) {
            getView().receivePaymenthod(payToolList.getListPayToolVo(), selectedPayIndex);
        }
    }

    private void initServices() {
        rechargeService = (MemberCardService) ShawshankServiceManager.getSafeShawshankService(MemberCardService.class.getName(), MemberCardServiceImpl.class.getName());
        payService = (OrderService2) ShawshankServiceManager.getSafeShawshankService(OrderService2.class.getName(), OrderServiceImpl2.class.getName());
    }

    private void initCallbacks() {
        createRechargeCallback();
        createPayCallback();
    }


    private void createRechargeCallback() {
        rechargeCallback = new MemberCardRechargeCallback(this);
    }


    void notifyRechargeSuccess(MemberCardRechargeMo mo) {
        Bundle bundle = new Bundle();
        // Stays -1 when rechargeAmount does not parse.
        int rechargeAmt = -1;
        try {
            // 金额可能是浮点格式的字符串，如 "5000.0"
            rechargeAmt = (int) Float.parseFloat(rechargeAmount);
        } catch (Exception e) {

        }
        MemberCardRechargeVo card = new MemberCardRechargeVo(mo, String.valueOf(rechargeAmt),
                memberCard.getCardCinemaLinkId());
        bundle.putSerializable(IntentKeys.memberCardRechargeVo, card);

        getView().rechargeSuccess(bundle);
    }

    private void createPayCallback() {
        payCallback = new RechargePayToolCallback(this);
    }

    @Override
    public Bundle saveState(Bundle bundle) {
        if (memberCard != null) {
            bundle.putSerializable(IntentKeys.memberCard, memberCard);
        }
        if (payToolList != null) {
            bundle.putSerializable(IntentKeys.payToolList, payToolList);
        }
        return bundle;
    }

    @Override
    protected void initRechargeAmount() {
        if (!this.isViewAttached()) {
            return;
        }

        if (memberCard != null) {

            // An unparsable or non-positive minimum becomes 5000. Presets are min, min+5000,
            // min+10000, min+15000, min+20000, and min again for the sixth. For example, a minimum
            // of "3000" gives 3000, 8000, 13000, 18000, 23000, 3000.
            minRecharge = parseAmount(memberCard.getMinInAmt());
            getView().receiveMinRecharge1(formatAmount(minRecharge));
            getView().receiveMinRecharge2(formatAmount(minRecharge + defaultAmount));
            getView().receiveMinRecharge3(formatAmount(minRecharge + defaultAmount * 2));
            getView().receiveMinRecharge4(formatAmount(minRecharge + defaultAmount * 3));
            getView().receiveMinRecharge5(formatAmount(minRecharge + defaultAmount * 4));
            getView().receiveMinRecharge6(formatAmount(minRecharge));
        }

    }

    private float parseAmount(String amount) {
        float money = 0f;
        try {
            money = Float.parseFloat(amount);
        } catch (Exception e) {

        }

        if (money <= 0) {
            money = defaultAmount;
        }
        return money;
    }

    private String formatAmount(float amount) {
        // Drops any fraction, e.g. 3000.9 gives "3000".
        return String.valueOf((int) amount);
    }

    @Override
    public void onPayToolSelected(int index) {
        selectedPayIndex = index;

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAmountChanged(String amount) {
        int fen = 0;
        try {
            // Converts yuan text to fen, e.g. "12.34" gives 1234, and extra digits are cut, so
            // "12.345" also gives 1234. Text that does not parse, an empty string included, gives
            // 0, stored as "0".
            fen = new BigDecimal(amount).movePointRight(2).intValue();
        } catch (Exception e) {

        }

        rechargeAmount = String.valueOf(fen);
    }

    @Override
    public void onAmountSelected(int index) {
        // Index 1 is the minimum and each step adds 5000; for example, minimum 3000 and index 3
        // give 13000, stored as "13000.0".
        float amount = minRecharge + defaultAmount * (index - 1);
        rechargeAmount = String.valueOf(amount);
    }

    @Override
    public void submitRecharge() {
        if (validateRecharge()) {
            int fen = 0;
            try {
                // Any fraction is dropped before sending, e.g. "13000.0" is sent as "13000".
                fen = (int) Float.parseFloat(rechargeAmount);
            } catch (Exception e) {

            }
            if (payToolList != null && memberCard != null) {
                // selectedPayIndex is not -1 here because validateRecharge passed.
                rechargeService.rechargeMemberCard(getView().getActivity(), requestId, payToolList.getListPayToolVo().get(selectedPayIndex).getPayToolId(),
                        memberCard.getCardCinemaLinkId(), memberCard.getCardNumber(), String.valueOf(fen), 0, rechargeCallback);
            } else {
                getView().illegal();
            }

        }
    }

    @Override
    public void releaseService() {
        rechargeService.release();
    }

    private boolean validateRecharge() {
        // Checks run in order and stop at the first failure, each with its own view message: empty
        // amount, below minRecharge, at or above maxAmount, then no pay tool.
        if (!isViewAttached() || memberCard == null) {
            return false;
        }

        if (CommonUtils.getInstance().isEmpty(rechargeAmount)) {
            getView().rechargeMoneyIsEmpty();
            return false;
        }

        float rechargeValue = Float.parseFloat(rechargeAmount);
        if (rechargeValue < minRecharge) {
            getView().inputBiggerThanMin();
            return false;

        }

        if (rechargeValue >= maxAmount) {
            getView().intputSmallerThanMax(String.valueOf(50000));
            return false;
        }

        if (selectedPayIndex == -1) {
            getView().selectPayMethodIsEmpty();
            return false;
        }

        return true;
    }

    @Override
    public void onDetach(boolean retainInstance) {
        // Both services cancel requests tagged with requestId before the base detach.
        rechargeService.cancel(requestId);
        payService.cancel(requestId);
        super.onDetach(retainInstance);
    }

}
