/*
 * Drives the order-confirmation screen: it restores the cinema, schedule, locked seats and goods
 * string from saved state or the start intent, then fetches pay info through the order service and
 * lets the user pick a privilege, coupons and a pay tool before submitting. State is shared
 * through fields: payInfo, payToolList, privilege, payTool, coupons, selectedCoupons and
 * couponLimit are read by nearly every method, and the callback objects built in initCallbacks get
 * this presenter. After a privilege is chosen, applyPrivilege picks a pay tool that fits its card
 * type and refreshes every price row. submitOrder sends the order by card, coupon or other pay
 * tool, and all three paths end in submitPayment. Every request carries requestTag so onExit can
 * cancel them together.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.base.BasePresenter;
import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.helper.PayDisplayUtils;
import com.quanonix.ticket.app.presenter.vInterface.ConfirmOrderVInterface;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.presenter.vModel.CouponVo;
import com.quanonix.ticket.app.presenter.vModel.LockSeatsVo;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.app.presenter.vModel.OrderStatus;
import com.quanonix.ticket.app.presenter.vModel.PayToolListVo;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;
import com.quanonix.ticket.app.presenter.vModel.TicketInfoVo;
import com.quanonix.ticket.biz.model.CouponMo;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.biz.model.OrderResultMo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.biz.model.PayToolMo;
import com.quanonix.ticket.biz.model.PrivilegeMo;
import com.quanonix.ticket.biz.model.TicketOrderMo;
import com.quanonix.ticket.biz.requestMo.GetCouponRequestMo;
import com.quanonix.ticket.biz.requestMo.GetPayInfoRequestMo;
import com.quanonix.ticket.biz.requestMo.TicketOrderRequestBuilder;
import com.quanonix.ticket.biz.service.OrderService2;
import com.quanonix.ticket.biz.remote.OrderServiceImpl2;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter {
    /**
     * Looked up at the start of loadArguments; every later network call (pay info, coupon, order)
     * and the release/cancel calls go through it, so loadArguments must run before any of them.
     */
    private OrderService2 orderService;
    /**
     * One tag per presenter instance, passed with every request, so that onExit can cancel all of
     * this screen's outstanding requests in a single call.
     */
    private int requestTag = hashCode();

    private CinemaVo cinema;
    private ScheduleVo schedule;
    private String goodsParas;
    private LockSeatsVo lockSeats;
    private String phoneNum;
    /**
     * Built only when the locked seats yield at least one seat id; while it stays null,
     * applyCoupon reports illegalValue instead of sending a request.
     */
    GetCouponRequestMo couponRequest;

    /**
     * This class only reads these fields; they are package-visible, and the callback objects made
     * in initCallbacks receive this presenter.
     */
    PayInfoMo payInfo;
    PayToolListVo payToolList;
    /**
     * The list most recently shown in the pay tool selector; selectedPayToolIndex indexes into it,
     * and a reloading onResume replaces it with an empty list.
     */
    private PayToolListVo filteredPayTools;
    private PrivilegeMo privilege;
    /**
     * Seat count, set only in buildOrderInfo; a coupon payment needs exactly this many coupons,
     * one per seat.
     */
    private int couponLimit = 0;

    /**
     * -1 means nothing is picked in the selector; confirmPayTool and getPayParams act only on an
     * index inside filteredPayTools.
     */
    private int selectedPayToolIndex = -1;
    private PayToolVo payTool;
    private String orderType;
    /**
     * Read by onResume: once an order result exists, the pay info is not fetched again.
     */
    OrderResultMo orderResult;

    private ShawshankCallback<PayInfoMo> payInfoCallback;
    private ShawshankCallback<CouponMo> couponCallback;
    private ShawshankCallback<OrderResultMo> orderCallback;

    /**
     * Set in loadArguments, and false for orders that carry goods; selectPayTool and the privilege
     * selector both consult it.
     */
    boolean canUseVouchers = true;
    ArrayList<CouponVo> coupons;
    /**
     * Codes of the chosen coupons. A non-empty set locks the pay tool to couponPayTool and shows a
     * total of "0".
     */
    HashSet<String> selectedCoupons;
    /**
     * Built locally rather than coming from the pay info; its platform type is what makes
     * submitOrder route to payByCoupon.
     */
    private PayToolVo couponPayTool;
    /**
     * Seat ids split from the locked seats; payByCoupon pairs each selected coupon with one of
     * them by position.
     */
    private String[] seatIds;
    private String couponCodes;
    /**
     * goScan clears it, so the next onResume skips the reload once and then sets it back to true.
     */
    private boolean needReload = true;

    @Override
    protected void loadArguments(Bundle savedInstanceState, Intent startArgument) {
        // The service has to exist before any request below; it is fetched by interface name with
        // an implementation name as fallback.
        orderService = (OrderService2) ShawshankServiceManager.getSafeShawshankService(OrderService2.class.getName(), OrderServiceImpl2.class.getName());
        if (savedInstanceState != null) {//priority of savedInstanceState is higher than startArgument
            // Each field is filled only while still null, so values already held by this instance
            // win over the restored bundle.
            if (this.cinema == null) {//selected cinema
                cinema = (CinemaVo) savedInstanceState.get(IntentKeys.selectCinema);
            }
            if (this.schedule == null) {//selected schedule
                schedule = (ScheduleVo) savedInstanceState.get("schudele");
            }
            if (this.goodsParas == null) {//all selected goods info
                goodsParas = (String) savedInstanceState.get("goodsParas");
            }
            if (this.lockSeats == null) {
                lockSeats = (LockSeatsVo) savedInstanceState.get(IntentKeys.lockSeatBack);
            }
            if (this.privilege == null) {
                privilege = (PrivilegeMo) savedInstanceState.get("selectPrivilege");
            }
            if (this.payTool == null) {
                payTool = (PayToolVo) savedInstanceState.get("selectPayToolVo");
            }
            // Coupons are also taken from the bundle when the held list is only empty, not just
            // when it is null.
            if (coupons == null || coupons.isEmpty()) {
                coupons = (ArrayList<CouponVo>) savedInstanceState.get("allCouponCodeList");
            }
        } else if (startArgument != null) {
            // A fresh start reads only these four values; privilege, pay tool and coupons start
            // empty and come from later requests and user choices.
            cinema = (CinemaVo) startArgument.getSerializableExtra(IntentKeys.selectCinema);
            schedule = (ScheduleVo) startArgument.getSerializableExtra("schudele");
            lockSeats = (LockSeatsVo) startArgument.getSerializableExtra(IntentKeys.lockSeatBack);
            goodsParas = startArgument.getStringExtra("goodsParas");
        }
        // No goods string means a ticket-only order with vouchers allowed. Any goods make it a
        // bill order and turn vouchers off.
        if (CommonUtils.getInstance().isEmpty(goodsParas)) {
            orderType = OrderStatus.TICKET_TYPE;
            canUseVouchers = true;
        } else {
            orderType = OrderStatus.BILL_TYPE;
            canUseVouchers = false;
        }
        // Order matters: initCouponAndPayTool reads cinema, schedule and lockSeats, which must
        // already be loaded above.
        loadPhoneNumber();
        initCallbacks();
        initCouponAndPayTool();
    }

    private void loadPhoneNumber() {
        if (isViewAttached()) {
            PreferenceStore preference = PreferenceStore.getInstance(getView().getContext());
            // Cached phone numbers are stored as one string joined by a fixed separator; the last
            // entry is taken as the current number.
            String cacheNumbers = preference.getString("phoneList");
            String[] cachePhones = TextUtils.split(cacheNumbers, "\u201a\u2017\u201a");
            List<String> list = Arrays.asList(cachePhones);
            // An empty cached string splits into an empty array, and this check keeps list.get
            // from running on it.
            if (!CommonUtils.getInstance().isEmpty(list)) {
                phoneNum = list.get(list.size() - 1);
                getView().updatePhoneNum(phoneNum);
            }
        }
    }

    private void refreshTimeLeft() {
        // Shows the seat lock's end time; without locked seats there is nothing to count down.
        if (isViewAttached() && lockSeats != null) {
            getView().updateTimeLeft(lockSeats.getEndTime());
        }
    }

    private void initCallbacks() {
        // Each callback gets this presenter so it can act on the screen's state when its response
        // arrives.
        payInfoCallback = new ConfirmOrderPayInfoCallback(this);
        couponCallback = new CouponCallback(this);
        orderCallback = new ConfirmOrderCallback(this);
    }

    private void initCouponAndPayTool() {
        // The coupon selection always starts empty on load, even when a restored coupon list is
        // kept.
        selectedCoupons = new HashSet<>();
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        PayToolMo payToolMo = new PayToolMo();
        payToolMo.payToolPlatformType = "COUPON_VOUCHER";
        payToolMo.payToolName = "COUPON_VOUCHER";
        couponPayTool = new PayToolVo(payToolMo);

        if (lockSeats != null) {
            String seatIdList = lockSeats.getSelectedSeatIds();
            seatIds = splitSeatIds(seatIdList);
        } else {
            // Without locked seats the view is told the input is illegal, and seatIds stays null,
            // so no coupon request is built.
            getView().illegalValue();
        }
        if (seatIds != null && seatIds.length > 0) {
            // The coupon lookup is keyed to the first seat id only, whatever the seat count.
            couponRequest = new GetCouponRequestMo(cinema.getCinemaLinkId(), 
                                                   "VOUCHER", 
                                                   null, 
                                                   lockSeats.getLockOrderId(), 
                                                   schedule.getScheduleId(), 
                                                   schedule.getScheduleKey(),
                                                   seatIds[0],
                                                   null);
        }
    }

    void updateAttentionDetail(String attentionText) {
        // The flag is true only when the view is attached and the text is non-empty; in every
        // other case the view gets false.
        if (isViewAttached() && !CommonUtils.getInstance().isEmpty(attentionText)) {
            getView().updateAttentionBuyDetail(CommonUtils.getInstance().formatText(attentionText), true);
        } else {
            getView().updateAttentionBuyDetail(CommonUtils.getInstance().formatText(attentionText), false);
        }
    }

    final void goLoginCancel() {
        if (isViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(IntentKeys.selectCinema, cinema);
            // The cinema and film id are handed back so the previous screen can return to this
            // film at this cinema.
            bundle.putSerializable("filmId", schedule.getFilmId());
            getView().loginCancel(bundle);
        }
    }

    final void goMyOrderDetail(String orderId) {
        if (isViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("orderType", orderType);
            // Tells the order detail screen to go back to the main screen instead of returning
            // here.
            bundle.putBoolean("should_back_to_main", true);
            getView().gotoMyOrderDetail(bundle);
        }
    }

    final void goSuccess(String orderId) {
        if (isViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderId", orderId);
            bundle.putSerializable("orderType", orderType);
            getView().gotoSuccess(bundle);
        }
    }

    /**
     * Fills a display model from whichever of cinema, schedule and seats are present, and
     * recomputes couponLimit as a side effect.
     */
    final TicketInfoVo buildOrderInfo() {
        TicketOrderMo result = new TicketOrderMo();
        if (cinema != null) {
            result.cinemaName = cinema.getName();
        }
        if (schedule != null) {
            result.filmName = schedule.getFilmName();
            result.hallName = schedule.getHallName();
            result.showDate = schedule.getShowTime();
            result.filmLanguage = schedule.getFilmLang();
            result.filmVersion = schedule.getFilmVersion();
        }
        // couponLimit is reset on every call, so with no seats or no seat ids it ends at 0.
        couponLimit = 0;
        if (lockSeats != null) {
            result.seatNames = lockSeats.selectedSeatNames;
            if (!CommonUtils.getInstance().isEmpty(lockSeats.selectedSeatIds)) {
                // Seat ids are separated by "|"; for example "s1|s2|s3" gives couponLimit 3.
                // String.split drops trailing empty parts, so "s1|s2|" counts 2.
                String[] seatIds = lockSeats.selectedSeatIds.split("\\|");
                couponLimit = seatIds.length;
            }
        }
        TicketInfoVo ticketInfo = new TicketInfoVo(result);
        ticketInfo.setSeatCount(couponLimit);
        return ticketInfo;
    }

    @Override
    public Bundle saveState(Bundle saveInstanceState) {
        // The keys match the ones loadArguments reads back. Optional values are written only when
        // present, so on restore they stay null or empty.
        saveInstanceState.putSerializable(IntentKeys.selectCinema, cinema);
        saveInstanceState.putSerializable("schudele", schedule);
        saveInstanceState.putSerializable(IntentKeys.lockSeatBack, lockSeats);
        if (!CommonUtils.getInstance().isEmpty(goodsParas)) {
            saveInstanceState.putSerializable("goodsParas", goodsParas);
        }
        if (privilege != null) {
            saveInstanceState.putSerializable("selectPrivilege", privilege);
        }
        if (payTool != null) {
            saveInstanceState.putSerializable("selectPayToolVo", payTool);
        }
        if (coupons != null && !coupons.isEmpty()) {
            saveInstanceState.putSerializable("allCouponCodeList", coupons);
        }

        return saveInstanceState;
    }

    @Override
    public void onResume() {
        // The service is released before a possible new pay info request is made.
        orderService.release();
        refreshTimeLeft();
        if (needReload) {//coupon needn't reload
            // The selector list is rebuilt from scratch on each reload, which makes any earlier
            // selector index meaningless.
            filteredPayTools = new PayToolListVo();
            // Only while the seat lock has a positive end time does the screen fetch pay info or
            // follow up on an order.
            if (lockSeats.getEndTime() > 0) {
                if (orderResult == null) {
                    loadPayInfo(false);
                } else {//wechat pay on the way, need back check
                    if (orderResult.isWEIXINNeedToBackCheck) {
                        goMyOrderDetail(orderResult.orderId);
                    }
                }
            }
        } else {
            needReload = true;
        }
    }

    @Override
    public void loadPayInfo(boolean selectHighest) {
        if (cinema != null && schedule != null && lockSeats != null) {
            // The request carries the seat ids string and the goods string, so the returned
            // privileges price both tickets and goods; the reply goes to payInfoCallback.
            GetPayInfoRequestMo payInfoRequestMo =
                    new GetPayInfoRequestMo(cinema.getCinemaLinkId(), schedule.getFilmId(), schedule.getHallId(),
                                            schedule.getScheduleId(), schedule.getScheduleKey(), lockSeats.selectedSeatIds, goodsParas);
            orderService.getPayInfo(requestTag, payInfoRequestMo, payInfoCallback);
        } else {
            // Any missing cinema, schedule or seat data is reported rather than sent.
            getView().illegalValue();
        }
    }

    void applyPrivilege(int privilegeIndex, boolean useDefault) {
        // Runs only when pay info has privileges and privilegeIndex is below their count;
        // otherwise the call does nothing.
        if (payInfo != null && payInfo.privileges != null && payInfo.privileges.size() > 0 && payInfo.privileges.size() > privilegeIndex) {
            // The held privilege is replaced only when PayDisplayUtils allows it, and the index
            // actually used comes from findAvailablePrivilege, which may differ from
            // privilegeIndex.
            if (PayDisplayUtils.isPrivilegeUsable(payInfo, privilege, payTool, useDefault)) {
                privilege = payInfo.privileges.get(PayDisplayUtils.findAvailablePrivilege(payInfo.privileges, privilegeIndex));
            }
            // The returned card type limits which pay tool list is searched: null means no limit,
            // and the other values come from the privilege's card grade or the activity's pay
            // method.
            String cardType = updatePrivilegeView(privilege, couponLimit);

            if (cardType == null) {//no pay tool restriction
                // With no limit, the full list is searched by usability or by the coupon tool.
                selectPayTool(cardType, payToolList.getListAllPayToolVo(), privilege, useDefault);
            } else if ("CARD".equals(cardType)) {
                if (!"A".equals(privilege.cardInfo.gradeType)) {
                    selectPayTool(cardType, payToolList.getListPayToolOnlyCardVo(), privilege, useDefault);
                } else {
                    selectPayTool(cardType, payToolList.getListPayToolVo(), privilege, useDefault);
                }
            } else if ("ALLOTHER".equals(cardType)) {
                // ALLOTHER and ACTIVITYALLCARD pick a list and then pass a null card type, so
                // selectPayTool chooses by usability within that list.
                selectPayTool(null, payToolList.getListPayToolVo(), privilege, useDefault);
            } else if ("ACTIVITYALLCARD".equals(cardType)) {
                selectPayTool(null, payToolList.getListPayToolAllCardVo(), privilege, useDefault);
            } else {
                // Any other value is an activity pay method; selectPayTool picks the first tool
                // whose platform type equals it.
                selectPayTool(cardType, payToolList.getListPayToolVo(), privilege, useDefault);
            }

            ///fresh price hint for update action
            int payType = MemberCardHelper.getInstance().getPayTypeForTool(payTool);
            // Prices are refreshed only after the pay tool is settled, because payType depends on
            // the tool that was chosen.
            updateTicketPrice(privilege, payTool, payType);
            updateGoodsPrice(privilege, payTool, payType);
            updateDiscountPrice(privilege, payTool, payType, selectedCoupons);
            updateTotalPrice(privilege, payTool, payType);
        }
    }

    private String updatePrivilegeView(PrivilegeMo privilege, int couponLimit) {
        String cardType = null;
        // Four cases: no privilege, activity plus card, activity only, card only. Only the
        // card-only case passes true as the third view argument.
        if (privilege.activityInfo == null && privilege.cardInfo == null) {//no privilege
            if (selectedCoupons != null && selectedCoupons.size() > 0) {///fresh price hint for update action
                // With coupons selected and no privilege, the row shows the coupon voucher label
                // instead of being blank.
                getView().updatePrivilegeItem("COUPON_VOUCHER", null,
                        false, couponLimit,
                        100);
            } else {
                getView().updatePrivilegeItem(null, null,
                        false, couponLimit,
                        100);
            }
        } else if (privilege.activityInfo != null && privilege.cardInfo != null) {
            getView().updatePrivilegeItem(privilege.cardInfo.description,
                    privilege.activityInfo.activityTag,
                    false, couponLimit, 100);
            // Grade "A" cards give ALLOTHER and every other grade gives CARD.
            if ("A".equals(privilege.cardInfo.gradeType)) {
                cardType = "ALLOTHER";
            } else {
                cardType = "CARD";
            }
        } else if (privilege.activityInfo != null) {
            getView().updatePrivilegeItem(privilege.activityInfo.targetUser,
                    privilege.activityInfo.activityTag,
                    false, couponLimit, 100);
            // An activity with no pay method returns null, meaning no limit. Pay method "CARD"
            // becomes ACTIVITYALLCARD, and any other value is returned as is.
            if (!CommonUtils.getInstance().isEmpty(privilege.activityInfo.payMethod)) {
                if ("CARD".equals(privilege.activityInfo.payMethod)) {
                    cardType = "ACTIVITYALLCARD";
                } else {
                    cardType = privilege.activityInfo.payMethod;
                }
            }
        } else {//card
            getView().updatePrivilegeItem(privilege.cardInfo.description,
                    null,
                    true,
                    couponLimit,
                    100);
            //update payment list
            if ("A".equals(privilege.cardInfo.gradeType)) {
                cardType = "ALLOTHER";
            } else {
                cardType = "CARD";
            }
        }
        return cardType;
    }

    private void selectPayTool(String cardType, List<PayToolVo> payToolVoList, PrivilegeMo privilege, boolean useDefault) {
        int sameIndex = -1;
        // An empty list only ends the search when vouchers are off; with vouchers on, the method
        // goes on so the coupon tool can still be picked.
        if (CommonUtils.getInstance().isEmpty(payToolVoList) && !canUseVouchers) {
            clearPayTool();
            return;
        }
        // With useDefault, the pay tool already held is kept if it is still offered: by pay tool
        // id, or for card tools by card number.
        if (useDefault && payTool != null && (payTool.getPayToolId() != null || "CARD".equals(payTool.getPayToolPlatformType()))) {
            for (int i = 0; i < payToolVoList.size(); i++) {
                if (payTool.getPayToolId() != null && payTool.getPayToolId().equals(payToolVoList.get(i).getPayToolId())) {
                    payTool = payToolVoList.get(i);
                    getView().updatePayToolItem(describePayTool(payTool), ConfirmOrderVInterface.CAN_REVISE);
                    // A matching id is only remembered here; the loop goes on and sameIndex later
                    // short-cuts findPayToolIndex.
                    sameIndex = i;
                } else if ("CARD".equals(payTool.getPayToolPlatformType())
                        && "CARD".equals(payToolVoList.get(i).getPayToolPlatformType())
                        && payToolVoList.get(i).getMemberCardMo() != null
                        && payTool.getMemberCardMo().cardNumber.equals(payToolVoList.get(i).getMemberCardMo().cardNumber)) {
                    // A matching card is kept and the method ends only if that card can cover the
                    // privilege total; otherwise the search stops and falls through to the
                    // card-type rules below.
                    if (MemberCardHelper.getInstance().canUseCard(privilege.privilegeTotalPrice, payTool.getMemberCardMo())) {
                        payTool = payToolVoList.get(i);
                        getView().updatePayToolItem(describePayTool(payTool), ConfirmOrderVInterface.CAN_REVISE);
                        return;
                    } else {
                        break;
                    }
                }
            }
        }
        if (CommonUtils.getInstance().isEmpty(cardType)) {
            if (selectedCoupons != null && selectedCoupons.size() > 0) {
                payTool = couponPayTool;
                // Selected coupons lock the pay tool to the coupon tool, and the view is told it
                // cannot be revised.
                getView().updatePayToolItem(describePayTool(payTool), ConfirmOrderVInterface.CANT_REVISE);
            } else {
                int toolIndex = findPayToolIndex(payToolVoList, privilege.privilegeTotalPrice, sameIndex);
                if (toolIndex != -1) {
                    payTool = payToolVoList.get(toolIndex);
                    getView().updatePayToolItem(describePayTool(payTool), ConfirmOrderVInterface.CAN_REVISE);
                } else {
                    clearPayTool();
                }
            }
        } else if (!"CARD".equals(cardType)) {
            for (int i = 0; i < payToolVoList.size(); i++) {
                if (payToolVoList.get(i).getPayToolPlatformType().equals(cardType)) {
                    payTool = payToolVoList.get(i);
                    getView().updatePayToolItem(describePayTool(payTool), ConfirmOrderVInterface.CAN_REVISE);
                    return;
                }
            }
        } else {
            // The privilege's card is attached to the first entry of the card list. Whenever
            // findPayToolIndex finds any usable entry, that first entry becomes the pay tool.
            payToolVoList.get(0).setMemberCardMo(getView().getContext(), privilege.cardInfo);
            int toolIndex = findPayToolIndex(payToolVoList, privilege.privilegeTotalPrice, sameIndex);
            if (toolIndex != -1) {
                payTool = payToolVoList.get(0);
                getView().updatePayToolItem(describePayTool(payTool), ConfirmOrderVInterface.CAN_REVISE);
            } else {
                clearPayTool();
            }
        }
    }

    private void clearPayTool() {
        payTool = null;
        // The view is told to show no pay tool name, since describePayTool returns null for null.
        getView().updatePayToolItem(describePayTool(payTool), ConfirmOrderVInterface.CAN_REVISE);
    }

    private int findPayToolIndex(List<PayToolVo> payToolVoList, String totalPrice, int sameIndex) {
        // A known matching index is returned as is. Otherwise the first entry with no card, or
        // with a card that can cover totalPrice, wins, and -1 means none. For example, an
        // underfunded card followed by a non-card tool gives 1.
        if (sameIndex == -1) {
            for (int i = 0; i < payToolVoList.size(); i++) {
                if (payToolVoList.get(i).getMemberCardMo() == null) {
                    return i;
                }
                if (MemberCardHelper.getInstance().canUseCard(totalPrice,
                        payToolVoList.get(i).getMemberCardMo())) {
                    return i;
                }
            }
        }
        return sameIndex;
    }

    private String describePayTool(PayToolVo payTool) {
        // Null-safe, so clearPayTool can pass a null tool.
        String payToolDes = null;
        if (payTool != null) {
            payToolDes = payTool.getPayToolName();
        }

        return payToolDes;
    }

    // 401 and 402 are member card pay types, their prices carry the card details
    private void updateTicketPrice(PrivilegeMo privilege, PayToolVo payTool, int payType) {
        // With no privilege the ticket row is left as it is.
        if (privilege != null) {
            String ticketPrice = privilege.originalTicketTotalPrice;
            // For these card types the card's consume times and point discount go to the view; any
            // other type sends -1 placeholders and the money type.
            if (payType == MemberCardVo.POINT || payType == MemberCardVo.COUNT) {
                getView().updateTicketPrice(ticketPrice,
                        payTool.getMemberCardMo().consumeTm,
                        privilege.ticketCost,
                        payTool.getMemberCardMo().pointDiscount,
                        payType, 100);
            } else {
                getView().updateTicketPrice(ticketPrice,
                        -1,
                        privilege.ticketCost,
                        -1,
                        MemberCardVo.MONEY,
                        100);
            }
        }
    }

    private void updateGoodsPrice(PrivilegeMo privilege, PayToolVo payTool, int payType) {
        // A missing or empty goods list hides the goods row with nulls and the 200 code.
        if (privilege != null && privilege.goodsInfos != null) {
            if (privilege.goodsInfos.size() > 0) {
                String goodsPrice = privilege.originalGoodsTotalPrice;
                // Only point cards change the goods row; count cards show goods in money, with -1
                // placeholders.
                if (payType == MemberCardVo.POINT) {
                    getView().updateGoodsPrice(goodsPrice,
                            -1, privilege.goodsCost,
                            payTool.getMemberCardMo().pointDiscount,
                            MemberCardVo.POINT,
                            100);
                } else {
                    getView().updateGoodsPrice(goodsPrice,
                            -1, privilege.goodsCost,
                            -1,
                            MemberCardVo.MONEY,
                            100);
                }
            } else {
                getView().updateGoodsPrice(null,
                        -1, null, -1,
                        -1, 200);
            }
        } else {
            getView().updateGoodsPrice(null,
                    -1, null, -1,
                    -1, 200);
        }
    }

    @Override
    public void openPrivilegeSelector() {
        if (isViewAttached()) {
            // Nothing is shown until pay info with at least one privilege has arrived; the dialog
            // also gets the coupon data so coupons can be picked there.
            if (payInfo != null && !CommonUtils.getInstance().isEmpty(payInfo.privileges)) {
                getView().showPrivilegeSelector(payInfo.privileges, couponLimit, canUseVouchers, coupons, selectedCoupons);
            }
        }
    }

    @Override
    public void onPrivilegeSelected(int privilegeIndex) {
        if (isViewAttached()) {
            // A privilege is accepted only if its card, if any, can cover its total price;
            // otherwise the dialog stays open and nothing changes.
            if (payInfo != null && !CommonUtils.getInstance().isEmpty(payInfo.privileges)
                    && MemberCardHelper.getInstance()
                    .canUseCard(payInfo.privileges.get(privilegeIndex).privilegeTotalPrice, payInfo.privileges.get(privilegeIndex).cardInfo)) {
                getView().cancelPrivilegeDialog();
                // Choosing a privilege drops any coupon selection, so selectPayTool does not lock
                // onto the coupon tool; false means the held pay tool is not kept.
                selectedCoupons.clear();
                applyPrivilege(privilegeIndex, false);
            }
        }
    }

    @Override
    public void applyCoupon(String couponCode) {
        if (isViewAttached()) {
            if (coupons == null) {
                coupons = new ArrayList<>();
            }
            if (CommonUtils.getInstance().isEmpty(couponCode)) {
                getView().couponIsEmpty();
            } else {
                // A code already in the coupon list is rejected locally without a request.
                boolean hasCode = false;
                for (CouponVo vo : coupons) {
                    if (vo.getCouponCode().equals(couponCode)) {
                        hasCode = true;
                    }
                }
                if (hasCode) {
                    getView().hasCouponCode();
                } else {
                    if (couponRequest != null) {
                        // The price sent is the privilege price of the first ticket of the last
                        // privilege in the pay info. The reply goes to couponCallback.
                        couponRequest.setCouponCodeAndPrice(couponCode,
                                payInfo.privileges.get(payInfo.privileges.size() - 1).ticketInfos.get(0).ticketPrivilegePrice);
                        orderService.getCoupon(requestTag, couponRequest, couponCallback);
                    } else {
                        getView().illegalValue();
                    }
                }
            }
        }
    }

    private String[] splitSeatIds(String seatIdList) {
        String[] result = null;
        if (seatIdList != null) {
            // "".split gives a one-element array holding an empty string, so an empty input still
            // yields one id; only null gives null.
            result = seatIdList.split("\\|");
            if (result.length <= 0) {
                result = null;
            }
        }
        return result;
    }

    @Override
    public void toggleCoupon(int couponIndex) {
        // Out-of-range indexes are ignored. A selected coupon is always removed; a new one is
        // added only if usable and the count stays within couponLimit.
        if (coupons.size() > couponIndex) {
            if (selectedCoupons.contains(coupons.get(couponIndex).getCouponCode())) {
                selectedCoupons.remove(coupons.get(couponIndex).getCouponCode());
                getView().updateCouponAdapter(coupons, selectedCoupons);
            } else if (selectedCoupons.size() + 1 <= couponLimit) {
                if (coupons.get(couponIndex).canUse()) {
                    selectedCoupons.add(coupons.get(couponIndex).getCouponCode());
                    getView().updateCouponAdapter(coupons, selectedCoupons);
                }
            } else {//too much coupons
                if (coupons.get(couponIndex).canUse()) {
                    getView().tooMuchCoupon();
                }
            }
        }
    }

    @Override
    public boolean validateCoupons() {
        if (payInfo != null && payInfo.privileges != null) {
            if (coupons != null && coupons.size() > 0) {
                //check coupon count is enough
                if (coupons.size() >= couponLimit && selectedCoupons.size() == couponLimit) {
                    privilege = payInfo.privileges.get(payInfo.privileges.size() - 1);
                    applyPrivilege(payInfo.privileges.size() - 1, false);
                } else {//coupon is not enough
                    if (isViewAttached()) {
                        getView().selectNotEnoughCoupon(couponLimit);
                    }
                    // Returns false only on a coupon shortage; with no pay info or no coupons at
                    // all the check passes.
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void openPayToolSelector() {
        if (isViewAttached()) {
            // The selector opens only if at least one of the three pay tool lists has entries.
            if (payToolList != null && (!CommonUtils.getInstance().isEmpty(payToolList.getListPayToolVo())
                    || !CommonUtils.getInstance().isEmpty(payToolList.getListPayToolAllCardVo())
                    || !CommonUtils.getInstance().isEmpty(payToolList.getListAllPayToolVo()))) {
                // With coupons selected the pay tool is locked to the coupon tool, so the selector
                // is not shown.
                if (selectedCoupons != null && !selectedCoupons.isEmpty()) {
                    return;
                }
                String defaultMethod = null;
                int payType = MemberCardVo.MONEY;
                int consumeTimes = -1;
                int pointDiscount = -1;
                if (privilege.activityInfo == null && privilege.cardInfo == null) {//no privilege
                    // Filter types map as follows: no privilege and activities without a pay
                    // method use type 1, grade "A" cards and named methods use type 2, other cards
                    // use type 3, and activity pay method "CARD" uses type 4.
                    filteredPayTools = filterPayTools(payToolList, null, 1, defaultMethod);
                } else {
                    if (privilege.cardInfo != null) {//offline card
                        if (!"A".equals(privilege.cardInfo.gradeType)) {
                            filteredPayTools = filterPayTools(payToolList, privilege.cardInfo, 3, defaultMethod);
                        } else {//A
                            filteredPayTools = filterPayTools(payToolList, null, 2, defaultMethod);
                        }
                    } else if (privilege.activityInfo != null && CommonUtils.getInstance().isEmpty(privilege.activityInfo.payMethod)) {//activity no card
                        filteredPayTools = filterPayTools(payToolList, null, 1, defaultMethod);
                    } else if (privilege.activityInfo != null && !CommonUtils.getInstance().isEmpty(privilege.activityInfo.payMethod)) {//activity payMethod
                        if ("CARD".equals(privilege.activityInfo.payMethod)) {//offline card
                            filteredPayTools = filterPayTools(payToolList, null, 4, defaultMethod);
                        } else {//other method
                            defaultMethod = privilege.activityInfo.payMethod;
                            filteredPayTools = filterPayTools(payToolList, null, 2, defaultMethod);
                        }
                    }

                    // The result comes down to: point cards pass their point discount, count cards
                    // pass their consume times, and everything else is money with -1 values. The
                    // no-privilege branch keeps money and -1.
                    payType = MemberCardHelper.getInstance().getPayTypeForTool(payTool);
                    boolean isPointCard = true;
                    boolean isCountCard = false;

                    if (payType == MemberCardVo.POINT) {
                        consumeTimes = -1;
                    } else if (payType == MemberCardVo.COUNT) {
                        isPointCard = false;
                        isCountCard = true;
                        consumeTimes = payTool.getMemberCardMo().consumeTm;
                    } else {
                        isPointCard = false;
                        consumeTimes = -1;
                    }
                    if (isPointCard) {
                        pointDiscount = payTool.getMemberCardMo().pointDiscount;
                        payType = MemberCardVo.POINT;
                    } else {
                        if (isCountCard) {
                            payType = MemberCardVo.COUNT;
                        } else {
                            payType = MemberCardVo.MONEY;
                        }
                    }
                }
                // The current pay tool is highlighted if it appears in the filtered list.
                selectedPayToolIndex = PayDisplayUtils.indexOfPayTool(filteredPayTools.getListPayToolVo(), payTool);
                getView().showPayToolSelector(privilege.privilegeTotalPrice, consumeTimes, pointDiscount, payType,
                        filteredPayTools.getListPayToolVo(), selectedPayToolIndex);
            }
        }
    }

    // type: 1 all pay tools, 2 non-card pay tools (only defaultMethod if given), 3 the privilege card only, 4 all cards
    private PayToolListVo filterPayTools(PayToolListVo payToolList, MemberCardMo cardInfo, int type, String defaultMethod) {
        PayToolListVo filterList = new PayToolListVo();
        List<PayToolVo> displayList = new ArrayList<>();
        if (type == 1) {
            displayList = payToolList.getListAllPayToolVo();
        } else if (type == 2) {
            // With a default method, only the first tool of that platform type is returned; if
            // none matches, the result is an empty list.
            if (defaultMethod != null) {
                for (int i = 0; i < payToolList.getListPayToolVo().size(); i++) {
                    if (defaultMethod.equals(payToolList.getListPayToolVo().get(i).getPayToolPlatformType())) {
                        displayList = new ArrayList<>();
                        displayList.add(payToolList.getListPayToolVo().get(i));
                        filterList.getListPayToolVo().addAll(displayList);
                        return filterList;
                    }
                }
            } else {
                displayList = payToolList.getListPayToolVo();
            }
        } else if (type == 3) {
            displayList = payToolList.getListPayToolOnlyCardVo();
            // The privilege's card is set on the first only-card entry, so that entry must exist.
            displayList.get(0).setMemberCardMo(getView().getContext(), cardInfo);
        } else if (type == 4) {
            displayList = payToolList.getListPayToolAllCardVo();
        }
        // An unknown type adds nothing, so the result is an empty list.
        filterList.getListPayToolVo().addAll(displayList);
        return filterList;
    }

    @Override
    public void confirmPayTool() {
        // Commits the selector's highlighted entry and reprices every row. With no valid index,
        // only the label is cleared and payTool is kept.
        if (selectedPayToolIndex != -1 && filteredPayTools.getListPayToolVo().size() > selectedPayToolIndex) {
            payTool = filteredPayTools.getListPayToolVo().get(selectedPayToolIndex);
            getView().updatePayToolItem(describePayTool(payTool), ConfirmOrderVInterface.CAN_REVISE);
            int type = MemberCardHelper.getInstance().getPayTypeForTool(payTool);
            updateTicketPrice(privilege, payTool, type);
            updateGoodsPrice(privilege, payTool, type);
            updateTotalPrice(privilege, payTool, type);
            updateDiscountPrice(privilege, payTool, type, selectedCoupons);
        } else if (payTool != null) {
            getView().updatePayToolItem(null, ConfirmOrderVInterface.CAN_REVISE);
        }
    }

    private void updateTotalPrice(PrivilegeMo privilege, PayToolVo payTool, int type) {
        if (isViewAttached() && privilege != null) {
            // Card types show the privilege total with card values; otherwise selected coupons
            // force a total of "0", and without them the privilege total is shown.
            if (type == MemberCardVo.POINT || type == MemberCardVo.COUNT) {
                getView().updateTotalPrice(privilege.privilegeTotalPrice,
                        payTool.getMemberCardMo().consumeTm,
                        payTool.getMemberCardMo().pointDiscount,
                        type,
                        100);
            } else {
                if (selectedCoupons != null && selectedCoupons.size() > 0) {
                    getView().updateTotalPrice("0",
                            -1,
                            -1,
                            MemberCardVo.MONEY,
                            100);
                } else {
                    getView().updateTotalPrice(privilege.privilegeTotalPrice,
                            -1,
                            -1,
                            MemberCardVo.MONEY,
                            100);
                }
            }
        }
    }

    private void updateDiscountPrice(PrivilegeMo privilege, PayToolVo payTool, int type, HashSet<String> selectedCoupons) {
        if (isViewAttached() && privilege != null) {
            // Each total is treated as missing when it parses to -1.
            int totalTicketPrice = NumberFormatter.getInstance().parseIntOrDefault(privilege.originalTicketTotalPrice);
            int totalGoodsPrice = NumberFormatter.getInstance().parseIntOrDefault(privilege.originalGoodsTotalPrice);
            int totalPrice = NumberFormatter.getInstance().parseIntOrDefault(privilege.privilegeTotalPrice);
            // with coupons selected the whole ticket price counts as discount
            int amount = totalTicketPrice;

            if (selectedCoupons == null || selectedCoupons.size() <= 0) {
                // Without coupons the discount is ticket plus goods minus the paid total, skipping
                // missing parts. For example, ticket 90, goods 30 and total 100 give 20.
                amount = (totalTicketPrice != -1 ? amount : 0);
                amount = (totalGoodsPrice != -1 ? amount + totalGoodsPrice : amount);
                amount = (totalPrice != -1 ? amount - totalPrice : amount);
            }
            // A discount of zero or less hides the row with nulls and the 200 code.
            if (amount > 0) {
                if (type == MemberCardVo.POINT || type == MemberCardVo.COUNT) {
                    getView().updateDiscountPrice(String.valueOf(amount),
                            payTool.getMemberCardMo().consumeTm,
                            payTool.getMemberCardMo().pointDiscount,
                            type,
                            100);
                } else {
                    getView().updateDiscountPrice(String.valueOf(amount),
                            -1,
                            -1,
                            MemberCardVo.MONEY,
                            100);
                }
            } else {
                getView().updateDiscountPrice(null,
                        -1,
                        -1,
                        -1,
                        200);
            }
        }
    }

    @Override
    public void goRecharge() {
        if (isViewAttached()) {
            // Only cards with charge flag "C" open the recharge screen; other cards do nothing.
            if ("C".equals(payTool.getMemberCardMo().chargeFlg)) {
                Bundle bundle = new Bundle();
                MemberCardVo vo = new MemberCardVo(payTool.getMemberCardMo(), getView().getContext());
                bundle.putSerializable(IntentKeys.memberCard, vo);
                getView().goMemberCardRechargeView(bundle);
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void submitOrder() {
        if (isViewAttached()) {
            // Checks run in order (phone, privilege, pay tool, then cinema, schedule and seats),
            // and only the first failure is reported.
            if (CommonUtils.getInstance().isEmpty(phoneNum)) {
                getView().hasNoPhone();
            } else if (privilege == null) {
                getView().hasNoPrivilege();
            } else if (payTool == null) {
                getView().hasNoPayMethod();
            } else {
                if (cinema == null || schedule == null || lockSeats == null) {
                    getView().illegalValue();
                } else {
                    // The platform type chooses the path: member card, coupon voucher, or a direct
                    // payment of the privilege total.
                    if ("CARD".equals(payTool.getPayToolPlatformType())) {
                        payByMemberCard();
                    } else if ("COUPON_VOUCHER".equals(payTool.getPayToolPlatformType())) {
                        payByCoupon();
                    } else {
                        submitPayment(null, null, null, null, privilege.privilegeTotalPrice);
                    }
                }
            }
        }
    }

    private void payByMemberCard() {
        if (payTool.getMemberCardMo() != null) {
            //check card balance is enough
            int balance = NumberFormatter.getInstance().parseIntOrDefault(payTool.getMemberCardMo().balance);
            int cost = NumberFormatter.getInstance().parseIntOrDefault(privilege.privilegeTotalPrice);
            if (balance != -1 && cost != -1) {
                if (balance >= cost) {//payment
                    submitPayment(payTool.getMemberCardMo().cardNumber,
                            null,
                            payTool.getMemberCardMo().cinemaLinkId,
                            orderType,
                            privilege.privilegeTotalPrice);
                } else {
                    // For example, balance 50 against cost 80 asks a "C" card to recharge and asks
                    // any other card to change pay method.
                    if ("C".equals(payTool.getMemberCardMo().chargeFlg)) {//charge money
                        getView().notEnoughMoney(payTool.getMemberCardMo().balance, privilege.privilegeTotalPrice);
                    } else {//un chargeable card
                        getView().changePayMethod();
                    }
                }
            } else {
                getView().illegalValue();
            }
        }
    }

    private void payByCoupon() {
        // The count must equal couponLimit exactly, so every seat gets one coupon.
        if (selectedCoupons.size() != couponLimit) {
            getView().selectNotEnoughCoupon(couponLimit);
        } else {//can submit
            couponCodes = "";
            HashMap<String, String> codeTypeMap = new HashMap<>();
            // Maps each known code to its coupon type so every selected code can be written as
            // type-code-seat.
            for (CouponVo vo : coupons) {
                codeTypeMap.put(vo.getCouponCode(), vo.getCouponType());
            }
            int index = 0;
            // Each selected code is paired with the next seat id, in the set's iteration order.
            // For example, two coupons give "T1-c1-s1|T2-c2-s2" once the trailing "|" is cut.
            for (String code : selectedCoupons) {
                couponCodes += codeTypeMap.get(code) + "-" + code + "-" + seatIds[index] + "|";
                index ++;
            }
            couponCodes = couponCodes.substring(0, couponCodes.length() - 1);
            // Coupon orders are sent with a total of "0".
            submitPayment(null, couponCodes, null, null, "0");
        }
    }

    private void submitPayment(String cardNo, String couponCodes, String cinemaLinkId, String orderType, String totalPrice) {
        String privilegeCode = privilege.privilegeId;
        // This is the cinema's own link id and is always sent; the cinemaLinkId parameter is the
        // card's id and is non-null only on the member card path.
        String cinemaLinkid = cinema.getCinemaLinkId();
        String scheduleId = schedule.getScheduleId();
        String scheduleKey = schedule.getScheduleKey();
        String lockOrderId = lockSeats.getLockOrderId();
        String lockSeatIds = lockSeats.selectedSeatIds;
        String payToolId = payTool.getPayToolId();
        String goodsParas = this.goodsParas;
        // The privilege total is always sent as the check value, even when totalPrice is "0" for
        // coupons.
        String check = privilege.privilegeTotalPrice;
        String phoneNum = this.phoneNum;
        String channel = payTool.getPayToolPlatformType();
        TicketOrderRequestBuilder requestBuilder = new TicketOrderRequestBuilder(privilegeCode,
                cinemaLinkid,
                scheduleId,
                scheduleKey,
                lockOrderId,
                lockSeatIds,
                payToolId,
                cardNo,
                check,
                phoneNum,
                goodsParas,
                channel,
                couponCodes,
                cinemaLinkId,
                orderType);
        // The order outcome is handled by orderCallback.
        orderService.createTicketOrder(requestTag, getView().getContext(), requestBuilder, totalPrice, orderCallback);
    }

    @Override
    public void choosePayTool(int payToolIndex) {
        // The highlighted entry moves only when its card can cover the privilege total; nothing is
        // committed until confirmPayTool.
        if (isViewAttached() && filteredPayTools.getListPayToolVo().size() > payToolIndex) {
            if (MemberCardHelper.getInstance().canUseCard(privilege.privilegeTotalPrice,
                    filteredPayTools.getListPayToolVo().get(payToolIndex).getMemberCardMo())) {
                selectedPayToolIndex = payToolIndex;
                getView().refreshPayToolSelect(selectedPayToolIndex);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isViewAttached()) {
            // Cinemas for which isGoodable returns false make the view cancel the timer on back;
            // the others just go back.
            if (!cinema.isGoodable()) {
                getView().backShouldCancelTimer();
            } else {
                getView().justBack();
            }
        }
    }

    @Override
    public void goBind() {
        if (isViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(IntentKeys.selectCinema, cinema);
            getView().gotoBind(bundle);
        }
    }

    @Override
    public void goEditPhoneNum() {
        if (isViewAttached()) {
            getView().goEditPhoneNumView();
        }
    }

    @Override
    public void setPhoneNum(String num) {
        // The number is stored even when no view is attached; it is only pushed to the view when
        // one is.
        this.phoneNum = num;
        if (isViewAttached()) {
            getView().updatePhoneNum(phoneNum);
        }
    }

    @Override
    public void showOrderDetail() {
        if (isViewAttached()) {
            // Same card-or-money split as the price rows, applied to the detail dialog for the
            // current privilege.
            int type = MemberCardHelper.getInstance().getPayTypeForTool(payTool);
            if (type == MemberCardVo.POINT || type == MemberCardVo.COUNT) {
                getView().showOrderDetail(privilege,
                        payTool.getMemberCardMo().consumeTm,
                        payTool.getMemberCardMo().pointDiscount,
                        type,
                        "VouAmount",
                        100);
            } else {
                getView().showOrderDetail(privilege,
                        -1,
                        -1,
                        MemberCardVo.MONEY,
                        "VouAmount",
                        100);
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void goSelectSeat() {
        if (isViewAttached()) {
            Bundle params = new Bundle();
            // Passes the schedule and cinema so seat selection can be redone for the same show.
            params.putSerializable("schudele", schedule);
            params.putSerializable(IntentKeys.selectCinema, cinema);
            getView().gotoSelectSeatActivity(params);
        }
    }

    @Override
    public Map<String, Object> getPayParams() {
        Map<String, Object> payParams = null;
        if (selectedPayToolIndex != -1 && filteredPayTools.getListPayToolVo().size() > selectedPayToolIndex) {
            String amount = privilege.privilegeTotalPrice;
            // The type comes from the entry highlighted in the selector, not from payTool, so it
            // reflects a choice that confirmPayTool has not yet committed.
            int type = MemberCardHelper.getInstance().getPayTypeForTool(filteredPayTools.getListPayToolVo().get(selectedPayToolIndex));

            payParams = new HashMap<>();

            // Type 402 carries the card's point discount and 401 its consume times; every other type
            // is sent as 403. Returns null when no valid pay tool index is selected.
            if (type == MemberCardVo.POINT) {
                payParams.put("totalPrice", amount);
                payParams.put("pointDiscount",
                        filteredPayTools.getListPayToolVo().get(selectedPayToolIndex).getMemberCardMo().pointDiscount);
                payParams.put("type", MemberCardVo.POINT);
                payParams.put("consumeTimes", -1);
            } else if (type == MemberCardVo.COUNT) {
                payParams.put("totalPrice", amount);
                payParams.put("pointDiscount", -1);
                payParams.put("type", MemberCardVo.COUNT);
                payParams.put("consumeTimes",
                        filteredPayTools.getListPayToolVo().get(selectedPayToolIndex).getMemberCardMo().consumeTm);
            } else {
                payParams.put("totalPrice", amount);
                payParams.put("pointDiscount", -1);
                payParams.put("type", MemberCardVo.MONEY);
                payParams.put("consumeTimes", -1);
            }
        }
        return payParams;
    }

    @Override
    public void goScan() {
        if (isViewAttached()) {
            // Clears the reload flag so that returning from the scan screen does not refetch pay
            // info; the coupon list and request go along so the scan screen can check and look up
            // codes.
            needReload = false;
            Bundle bundle = new Bundle();
            bundle.putSerializable("allCouponCodeList", coupons);
            bundle.putSerializable("getCouponRequest", couponRequest);
            getView().gotoScan(bundle);
        }
    }

    @Override
    public boolean shouldReload() {
        return needReload;
    }

    @Override
    public void updateCouponsFromIntent(Intent data) {
        if (data != null && isViewAttached()) {
            // The coupon list is replaced by the one the scan screen returns, while the current
            // selection is kept.
            coupons = (ArrayList<CouponVo>) data.getSerializableExtra("allCouponCodeList");
            getView().updateCouponAdapter(coupons, selectedCoupons);
        }
    }

    @Override
    public void onExit(boolean retainInstance) {
        // Cancels every pending request tagged by this presenter before the base class finishes
        // the exit.
        orderService.cancel(requestTag);
        super.onExit(retainInstance);
    }
}
