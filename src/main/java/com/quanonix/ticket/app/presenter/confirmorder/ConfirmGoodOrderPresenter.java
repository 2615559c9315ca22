/*
 * Drives a goods purchase confirmation screen, from restoring its inputs to creating the order.
 * initConfirmData restores the cinema, goods parameters and chosen pay tool from saved state or
 * the launching intent, shows the last stored phone number, and creates the two callbacks;
 * onResume then requests pay info. PayInfoCallback stores payInfo and payToolList and calls
 * refreshPayTools, which matches pay tools to privileges and pushes goods, discount and total
 * prices to the view. The user opens the selector, picks an index through choosePayTool and
 * applies it with confirmPayTool; submitOrder then checks the card balance or creates the order at
 * once. OrderCallback records an unpaid order in pendingOrder, which onResume reads on the next
 * resume, and every request carries requestId so that onExit can cancel by it.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.BaseConfirmGoodOrderPresenter;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.helper.PayDisplayUtils;
import com.quanonix.ticket.app.presenter.vInterface.ConfirmGoodOrderVInterface;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.app.presenter.vModel.OrderStatus;
import com.quanonix.ticket.app.presenter.vModel.PayToolListVo;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.biz.model.GoodMo;
import com.quanonix.ticket.biz.model.OrderResultMo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.biz.model.PrivilegeMo;
import com.quanonix.ticket.biz.requestMo.GetPayInfoRequestMo;
import com.quanonix.ticket.biz.requestMo.GoodsOrderRequestBuilder;
import com.quanonix.ticket.biz.service.OrderService2;
import com.quanonix.ticket.biz.remote.OrderServiceImpl2;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmGoodOrderPresenter extends BaseConfirmGoodOrderPresenter {
    /**
     * Tags every pay info and order request from this presenter, so that the single cancel call in
     * onExit targets all of them.
     */
    private int requestId = hashCode();
    private ShawshankCallback<PayInfoMo> payInfoCallback;
    private ShawshankCallback<OrderResultMo> orderCallback;
    /**
     * Package-private so PayInfoCallback can assign it together with payToolList before it calls
     * refreshPayTools.
     */
    PayInfoMo payInfo;
    PayToolListVo payToolList;
    private OrderService2 orderService;
    private String phoneNum;
    /**
     * The privilege that matches the selected pay tool, or the last privilege when none matches;
     * it supplies the prices shown and the amount sent in createOrder.
     */
    private PrivilegeMo privilege;
    /**
     * A value of -1 means no tool was picked in the selector yet. confirmPayTool and getPayParams
     * do nothing until it is set.
     */
    private int selectedPayToolIndex = -1;
    /**
     * Saved by buildConfirmBundle under "selectPayToolVo", so a restored presenter keeps the
     * user's choice.
     */
    private PayToolVo selectedPayTool;
    private CinemaVo cinema;
    /**
     * Passed unchanged into both the pay info request and the order request; it is stored under
     * the key "goodsParas".
     */
    private String goodsParams;
    /**
     * Set by OrderCallback when an order was created but not yet paid. Read by onResume.
     */
    OrderResultMo pendingOrder;

    @Override
    protected void initConfirmData(Bundle savedInstanceState, Intent intent) {
        this.orderService = (OrderService2)ShawshankServiceManager.getSafeShawshankService(OrderService2.class.getName(), OrderServiceImpl2.class.getName());
        if(savedInstanceState != null) {
            if(this.cinema == null) {
                this.cinema = (CinemaVo)savedInstanceState.get(IntentKeys.CINEMA);
            }

            if(this.goodsParams == null) {
                this.goodsParams = (String)savedInstanceState.get("goodsParas");
            }

            if(this.selectedPayTool == null) {
                this.selectedPayTool = (PayToolVo)savedInstanceState.get("selectPayToolVo");
            }
        } else if(intent != null) {
            this.cinema = (CinemaVo)intent.getSerializableExtra(IntentKeys.CINEMA);
            this.goodsParams = intent.getStringExtra("goodsParas");
        }

        // Callbacks must exist before onResume calls loadPayInfo or submitOrder calls createOrder,
        // since both pass them to the service.
        this.initCallbacks();
        this.loadPhoneNumber();
    }

    private void initCallbacks() {
        this.payInfoCallback = new PayInfoCallback(this);
        this.orderCallback = new OrderCallback(this);
    }

    private void loadPhoneNumber() {
        if(this.isViewAttached()) {
            // stored phone numbers are joined by a separator; the last one is used
            List phoneNums = Arrays.asList(TextUtils.split(PreferenceStore.getInstance(this.getView().getContext()).getString("phoneList"), "\u201a\u2017\u201a"));
            if(!CommonUtils.getInstance().isEmpty(phoneNums)) {
                // With stored entries "a" and "b", "b" is the number shown and later sent with the
                // order.
                this.phoneNum = (String)phoneNums.get(phoneNums.size() - 1);
                this.getView().updatePhoneNum(this.phoneNum);
            }
        }

    }

    /**
     * The boolean tells the view whether to show the detail: it is true only when the view is
     * attached and the warning text is non-empty.
     */
    final void refreshAttentionDetail(String warningInfo) {
        if(this.isViewAttached() && !CommonUtils.getInstance().isEmpty(warningInfo)) {
            this.getView().updateAttentionBuyDetail(CommonUtils.getInstance().getAttentionDetail(warningInfo), true);
        } else {
            this.getView().updateAttentionBuyDetail(CommonUtils.getInstance().getAttentionDetail(warningInfo), false);
        }

    }

    /**
     * Used by onResume for unpaid orders and by OrderCallback on error -200; the
     * should_back_to_main flag is set only on this route, not on the success route.
     */
    final void gotoOrderDetail(String orderId) {
        if(this.isViewAttached()) {
            Bundle args = new Bundle();
            args.putString("orderId", orderId);
            args.putString("orderType", "GOODS");
            args.putBoolean("should_back_to_main", true);
            this.getView().gotoMyOrderDetail(args);
        }

    }

    final void gotoSuccess(String orderId) {
        if(this.isViewAttached()) {
            Bundle args = new Bundle();
            args.putSerializable("orderId", orderId);
            args.putSerializable("orderType", "GOODS");
            this.getView().gotoSuccess(args);
        }

    }

    /**
     * Called by PayInfoCallback after payInfo and payToolList are set; it does nothing until
     * payInfo arrives.
     */
    final void refreshPayTools() {
        if(this.payInfo != null) {
            if(this.payInfo.privileges != null && this.payInfo.privileges.size() > 0) {
                // Index -1 with isInit true makes selectPayTool only stamp each tool with its
                // privilege's total and keep the current selectedPayTool, which may have been
                // restored from saved state.
                this.selectPayTool(-1, this.payInfo.privileges, this.payToolList.getListAllPayToolVo(), true);
                int payType = MemberCardHelper.getInstance().getPayTypeForTool(this.selectedPayTool);
                if(this.privilege != null && this.privilege.goodsInfos.size() > 0) {
                    this.updateGoodsDetail(this.privilege, this.selectedPayTool, payType);
                    // The name comes from the first goods item, and the count sums all items; for
                    // example, counts 2 and 3 give 5.
                    this.getView().updateGoodsInfo(this.privilege.goodsInfos.get(0).goodsName, this.countGoods(this.privilege.goodsInfos), 100);
                }

                this.updateDiscountPrice(this.privilege, this.selectedPayTool, payType);
                this.updateTotalPrice(this.privilege, this.selectedPayTool, payType);
            } else if(this.isViewAttached()) {
                this.getView().noPayMethod();
            }
        }

    }

    /**
     * Index -1 only annotates tools with totals, while any other index replaces selectedPayTool,
     * and both paths are gated by isPayToolUsable. Afterwards privilege is resolved: it takes the
     * matching privilege, or else the last one with a null tool name shown; with three unmatched
     * privileges it takes the third. If there are no privileges or no tools, noPayMethod is called
     * instead.
     */
    private void selectPayTool(int selectedIndex, List<PrivilegeMo> privileges, List<PayToolVo> payToolVos, boolean isInit) {
        if(!CommonUtils.getInstance().isEmpty(payToolVos)) {
            if(PayDisplayUtils.isPayToolUsable(this.payInfo, this.privilege, this.selectedPayTool, payToolVos, isInit)) {
                if(selectedIndex == -1) {
                    for(int toolIndex = 0; toolIndex < payToolVos.size(); ++toolIndex) {
                        PayToolVo payTool = payToolVos.get(toolIndex);
                        int privilegeIndex = PayDisplayUtils.findPrivilegeIndex(privileges, payTool);
                        if(privilegeIndex != -1) {
                            payTool.setTotal(privileges.get(privilegeIndex).privilegeTotalPrice);
                        }
                    }
                } else {
                    this.selectedPayTool = payToolVos.get(selectedIndex);
                }
            }

            int privilegeIndex = PayDisplayUtils.findPrivilegeIndex(privileges, this.selectedPayTool);
            if(privilegeIndex != -1) {
                this.privilege = this.payInfo.privileges.get(privilegeIndex);
                this.getView().updatePayToolItem(this.getPayToolName(this.selectedPayTool), ConfirmGoodOrderVInterface.CAN_REVISE);
            } else if(!CommonUtils.getInstance().isEmpty(privileges)) {
                this.privilege = privileges.get(privileges.size() - 1);
                this.getView().updatePayToolItem(null, ConfirmGoodOrderVInterface.CAN_REVISE);
            } else {
                this.getView().noPayMethod();
            }

        } else {
            this.getView().noPayMethod();
        }
    }

    private String getPayToolName(PayToolVo payTool) {
        return payTool != null?payTool.getPayToolName():null;
    }

    /**
     * Only POINT sends the card's pointDiscount; every other type is shown as MONEY. When the view
     * is detached or there are no goods, it sends nulls and -1 with code 200 in place of 100.
     */
    private void updateGoodsPrice(PrivilegeMo privilege, PayToolVo payTool, int payType) {
        if(this.isViewAttached() && privilege.goodsInfos.size() > 0) {
            String goodsTotalPrice = privilege.originalGoodsTotalPrice;
            if(payType == MemberCardVo.POINT) {
                this.getView().updateGoodsPrice(goodsTotalPrice, -1, privilege.goodsCost, payTool.getMemberCardMo().pointDiscount, payType, 100);
            } else {
                this.getView().updateGoodsPrice(goodsTotalPrice, -1, privilege.goodsCost, -1, MemberCardVo.MONEY, 100);
            }
        } else {
            this.getView().updateGoodsPrice(null, -1, null, -1, -1, 200);
        }

    }

    /**
     * The discount is the original goods total minus the privilege total, where a value of -1 from
     * either parse is skipped. For example, "3000" and "2500" give 500, while an unparsable
     * privilege total gives 3000. Only a positive result is shown; otherwise code 200 is sent with
     * nulls.
     */
    private void updateDiscountPrice(PrivilegeMo privilege, PayToolVo payTool, int payType) {
        if(this.isViewAttached() && privilege != null && !CommonUtils.getInstance().isEmpty(privilege.goodsInfos)) {
            int goodsPrice = NumberFormatter.getInstance().parseIntOrDefault(privilege.originalGoodsTotalPrice);
            int privilegePrice = NumberFormatter.getInstance().parseIntOrDefault(privilege.privilegeTotalPrice);
            int discountPrice = 0;
            if(goodsPrice != -1) {
                discountPrice += goodsPrice;
            }

            if(privilegePrice != -1) {
                discountPrice -= privilegePrice;
            }

            if(discountPrice > 0) {
                // The card's consumeTm and pointDiscount are passed for both card types; the view
                // receives -1 for them under MONEY.
                if(payType == MemberCardVo.POINT || payType == MemberCardVo.COUNT) {
                    this.getView().updateDiscountPrice(String.valueOf(discountPrice), payTool.getMemberCardMo().consumeTm, payTool.getMemberCardMo().pointDiscount, payType, 100);
                } else {
                    this.getView().updateDiscountPrice(String.valueOf(discountPrice), -1, -1, MemberCardVo.MONEY, 100);
                }
            } else {
                this.getView().updateDiscountPrice(null, -1, -1, -1, 200);
            }

            // The goods price is refreshed only through this method, so it is skipped whenever the
            // guard above fails.
            this.updateGoodsPrice(privilege, payTool, payType);
        }
    }

    private int countGoods(List<GoodMo> goodMos) {
        int count = 0;

        for(int i = 0; i < goodMos.size(); ++i) {
            GoodMo good = goodMos.get(i);
            count = count + good.goodsCount.intValue();
        }

        return count;
    }

    /**
     * It shows the privilege total unchanged; the card types also pass the card's consumeTm and
     * pointDiscount, as the discount line does.
     */
    private void updateTotalPrice(PrivilegeMo privilege, PayToolVo payTool, int payType) {
        if(this.isViewAttached() && privilege != null) {
            if(payType == MemberCardVo.POINT || payType == MemberCardVo.COUNT) {
                this.getView().updateTotalPrice(privilege.privilegeTotalPrice, payTool.getMemberCardMo().consumeTm, payTool.getMemberCardMo().pointDiscount, payType, 100);
            } else {
                this.getView().updateTotalPrice(privilege.privilegeTotalPrice, -1, -1, MemberCardVo.MONEY, 100);
            }
        }

    }

    @Override
    public void openPayToolSelector() {
        int payType = MemberCardVo.POINT;
        boolean isPointCard = true;
        boolean isCountCard = false;
        int pointDiscount = -1;
        if(this.isViewAttached() && this.payToolList != null && !CommonUtils.getInstance().isEmpty(this.payToolList.getListAllPayToolVo()) && this.payToolList.getListAllPayToolVo().size() > 0) {
            int cardType = MemberCardHelper.getInstance().getPayTypeForTool(this.selectedPayTool);
            int consumeTimes;
            if(cardType == MemberCardVo.POINT) {
                consumeTimes = -1;
            } else if(cardType == MemberCardVo.COUNT) {
                consumeTimes = this.selectedPayTool.getMemberCardMo().consumeTm;
                isPointCard = false;
                isCountCard = true;
            } else {
                consumeTimes = -1;
                isPointCard = false;
            }

            if(isPointCard) {
                pointDiscount = this.selectedPayTool.getMemberCardMo().pointDiscount;
            } else if(isCountCard) {
                payType = MemberCardVo.COUNT;
            } else {
                payType = MemberCardVo.MONEY;
            }

            // It presets the index to the current tool's position, so confirmPayTool can proceed
            // even when the user picks nothing new.
            this.selectedPayToolIndex = PayDisplayUtils.indexOfPayTool(this.payToolList.getListAllPayToolVo(), this.selectedPayTool);
            if(this.privilege != null) {
                this.getView().showPayToolSelector(this.privilege.privilegeTotalPrice, consumeTimes, pointDiscount, payType, this.payToolList.getListAllPayToolVo(), this.selectedPayToolIndex);
            } else {
                this.getView().showPayToolSelector(null, consumeTimes, pointDiscount, payType, this.payToolList.getListAllPayToolVo(), this.selectedPayToolIndex);
            }
        }

    }

    @Override
    public void confirmPayTool() {
        if(this.selectedPayToolIndex != -1 && this.payToolList.getListAllPayToolVo().size() > this.selectedPayToolIndex) {
            this.selectPayTool(this.selectedPayToolIndex, this.payInfo.privileges, this.payToolList.getListAllPayToolVo(), false);
            int payType = -1;
            if(this.privilege != null) {
                payType = MemberCardHelper.getInstance().getPayTypeForTool(this.selectedPayTool);
            }

            this.updateGoodsDetail(this.privilege, this.selectedPayTool, payType);
            this.updateDiscountPrice(this.privilege, this.selectedPayTool, payType);
            this.updateTotalPrice(this.privilege, this.selectedPayTool, payType);
        }

    }

    /**
     * It reads cinema's name, so cinema must be set whenever a privilege with goods exists.
     */
    private void updateGoodsDetail(PrivilegeMo privilege, PayToolVo payTool, int payType) {
        if(privilege != null && privilege.goodsInfos.size() > 0) {
            if(payType != MemberCardVo.POINT && payType != MemberCardVo.COUNT) {
                this.getView().updateGoodsDetail(this.cinema.getName(), privilege.goodsInfos, -1, -1, MemberCardVo.MONEY);
            } else {
                this.getView().updateGoodsDetail(this.cinema.getName(), privilege.goodsInfos, payTool.getMemberCardMo().consumeTm, payTool.getMemberCardMo().pointDiscount, payType);
            }
        }

    }

    @Override
    public void choosePayTool(int selectIndex) {
        if(this.isViewAttached() && this.privilege != null && MemberCardHelper.getInstance().canUseCard(this.privilege.privilegeTotalPrice, this.payToolList.getListAllPayToolVo().get(selectIndex).getMemberCardMo())) {
            this.selectedPayToolIndex = selectIndex;
            this.getView().refreshPayToolSelect(this.selectedPayToolIndex);
        }

    }

    @Override
    public Map<String, Object> getPayParams() {
        HashMap<String, Object> params = null;
        if(this.selectedPayToolIndex != -1) {
            int privilegeIndex = PayDisplayUtils.findPrivilegeIndex(this.payInfo.privileges, this.payToolList.getListAllPayToolVo().get(this.selectedPayToolIndex));
            PrivilegeMo privilege = this.payInfo.privileges.get(privilegeIndex);
            String totalPrice = privilege.privilegeTotalPrice;
            int payType = MemberCardHelper.getInstance().getPayTypeForTool(this.payToolList.getListAllPayToolVo().get(this.selectedPayToolIndex));
            params = new HashMap<>();
            if(payType == MemberCardVo.POINT) {
                params.put("totalPrice", totalPrice);
                params.put("pointDiscount", this.payToolList.getListAllPayToolVo().get(this.selectedPayToolIndex).getMemberCardMo().pointDiscount);
                params.put("type", MemberCardVo.POINT);
                params.put("consumeTimes", -1);
            } else if(payType == MemberCardVo.COUNT) {
                params.put("totalPrice", totalPrice);
                params.put("pointDiscount", -1);
                params.put("type", MemberCardVo.COUNT);
                params.put("consumeTimes", this.payToolList.getListAllPayToolVo().get(this.selectedPayToolIndex).getMemberCardMo().consumeTm);
            } else {
                params.put("totalPrice", totalPrice);
                params.put("pointDiscount", -1);
                params.put("type", MemberCardVo.MONEY);
                params.put("consumeTimes", -1);
            }
        }

        return params;
    }

    @Override
    public void goRecharge() {
        if(this.isViewAttached()) {
            // Only a card whose chargeFlg is "C" can be recharged, which is the same test
            // payByCard uses to decide between notEnoughMoney and changePayMethod.
            if("C".equals(this.selectedPayTool.getMemberCardMo().chargeFlg)) {
                Bundle args = new Bundle();
                MemberCardVo card = new MemberCardVo(this.selectedPayTool.getMemberCardMo(), this.getView().getContext());
                args.putSerializable(IntentKeys.MEMBER_CARD, card);
                this.getView().goMemberCardRechargeView(args);
            } else {
                this.getView().cantRecharge();
            }
        }

    }

    @Override
    public void onResume() {
        this.orderService.release();
        if(this.pendingOrder == null) {
            this.loadPayInfo();
        } else if(this.pendingOrder.isWEIXINNeedToBackCheck) {
            this.gotoOrderDetail(this.pendingOrder.orderId);
        }

    }

    @Override
    public void loadPayInfo() {
        // The request carries only the cinema link id and the goods parameters; all other fields
        // are null.
        if(this.cinema != null && !CommonUtils.getInstance().isEmpty(this.goodsParams)) {
            GetPayInfoRequestMo requestMo = new GetPayInfoRequestMo(this.cinema.getCinemaLinkId(), null, null, null, null, null, this.goodsParams);
            this.orderService.getPayInfo(this.requestId, requestMo, this.payInfoCallback);
        } else {
            this.getView().illegalValue();
        }

    }

    @Override
    public void submitOrder() {
        if(this.isViewAttached()) {
            if(CommonUtils.getInstance().isEmpty(this.phoneNum)) {
                this.getView().hasNoPhone();
            } else if(this.privilege == null || this.selectedPayTool == null) {
                this.getView().hasNoPayMethod();
            } else {
                if(this.cinema == null) {
                    this.getView().illegalValue();
                    return;
                }

                if("CARD".equals(this.selectedPayTool.getPayToolPlatformType())) {
                    this.payByCard();
                } else {
                    this.createOrder(null, null, null);
                }
            }
        }

    }

    @Override
    public void goEditPhoneNum() {
        if(this.isViewAttached()) {
            this.getView().goEditPhoneNumView();
        }

    }

    @Override
    public void onBackPressed() {
        if(this.isViewAttached()) {
            this.getView().justBack();
        }

    }

    @Override
    public void setPhoneNum(String phoneNumber) {
        this.phoneNum = phoneNumber;
        if(this.isViewAttached()) {
            this.getView().updatePhoneNum(this.phoneNum);
        }

    }

    /**
     * The three arguments are null for non-card tools. The privilege total goes both into the
     * builder and into the service call.
     */
    private void createOrder(String cinemaId, String cardNo, String payId) {
        GoodsOrderRequestBuilder requestBuilder = new GoodsOrderRequestBuilder(this.cinema.getCinemaLinkId(), this.phoneNum, this.goodsParams, this.selectedPayTool.getPayToolId(), this.privilege.privilegeTotalPrice, cinemaId, cardNo, payId);
        this.orderService.createGoodsOrder(this.requestId, this.getView().getContext(), requestBuilder, this.privilege.privilegeTotalPrice, this.orderCallback);
    }

    @Override
    public void onExit(boolean retainInstance) {
        // It cancels the requests tagged with requestId before the base class runs its own exit
        // handling.
        this.orderService.cancel(this.requestId);
        super.onExit(retainInstance);
    }

    @Override
    public Bundle buildConfirmBundle(Bundle bundle) {
        bundle.putSerializable(IntentKeys.CINEMA, this.cinema);
        bundle.putSerializable("goodsParas", this.goodsParams);
        if(this.selectedPayTool != null) {
            bundle.putSerializable("selectPayToolVo", this.selectedPayTool);
        }

        return bundle;
    }

    /**
     * Balance and total are compared as parsed integers. For example, a balance of 5000 against
     * 3200 creates the order with the card's link id, number and GOODS_TYPE. A balance of 2000
     * gives notEnoughMoney for a card with chargeFlg "C" and changePayMethod otherwise, and a -1
     * from either parse gives illegalValue; with no member card, nothing happens.
     */
    private void payByCard() {
        if(this.selectedPayTool.getMemberCardMo() != null) {
            int balance = NumberFormatter.getInstance().parseIntOrDefault(this.selectedPayTool.getMemberCardMo().balance);
            int totalPrice = NumberFormatter.getInstance().parseIntOrDefault(this.privilege.privilegeTotalPrice);
            if(balance != -1 && totalPrice != -1) {
                if(balance >= totalPrice) {
                    this.createOrder(this.selectedPayTool.getMemberCardMo().cinemaLinkId, this.selectedPayTool.getMemberCardMo().cardNumber, OrderStatus.GOODS_TYPE);
                } else if("C".equals(this.selectedPayTool.getMemberCardMo().chargeFlg)) {
                    this.getView().notEnoughMoney(this.selectedPayTool.getMemberCardMo().balance, this.privilege.privilegeTotalPrice);
                } else {
                    this.getView().changePayMethod();
                }
            } else {
                this.getView().illegalValue();
            }

        }
    }
}
