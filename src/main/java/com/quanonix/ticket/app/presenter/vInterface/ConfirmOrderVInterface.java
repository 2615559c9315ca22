/*
 * A presenter drives the ticket checkout page through these callbacks: ticket info, phone number,
 * balance shortfalls and payment results, with routes to scan, card binding, recharge, seat
 * selection, order detail and success. Most price updates take a preformatted string plus the int
 * values consumeTimes, pointDiscount and payType and a state code, so the view can show an amount
 * alongside the payment mode behind it.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.quanonix.ticket.app.presenter.vModel.CouponVo;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.app.presenter.vModel.TicketInfoVo;
import com.quanonix.ticket.biz.model.PrivilegeMo;

import java.util.HashSet;
import java.util.List;

/**
 * Ticket order confirmation: privileges and coupons, pay tool choice, a countdown shown through
 * updateTimeLeft, and order creation. Unlike ConfirmGoodOrderVInterface it extends MvpLceView.
 */
public interface ConfirmOrderVInterface extends MvpLceView {

	void showCanRefund(boolean canRefund);

	/**
	 * getCouponFail, couponIsEmpty and hasCouponCode have the same signatures as the coupon lookup
	 * callbacks in BarcodeVInterface. tooMuchCoupon and showGetCouponLoading extend that set for
	 * this page.
	 */
	void getCouponFail(String msg);

	void couponIsEmpty();

	void hasCouponCode();

	void tooMuchCoupon();

	void showGetCouponLoading();

	/** 创建订单失败 **/
	void createTicketOrderFail(String msg);

	/** 返回 **/
	void justBack();

	/** 展示优惠券选择器 **/
	void showPrivilegeSelector(List<PrivilegeMo> privileges, int couponLimit, boolean showCouponTab,
			List<CouponVo> coupons, HashSet<String> selectedCoupons);

	/** 更新优惠券列表 **/
	void updateCouponAdapter(List<CouponVo> coupons, HashSet<String> selectedCoupons);

	/** 非法参数提示 **/
	void illegalValue();

	/** 更改优惠券列表 **/
	void updatePrivilegeItem(String name, String code, boolean isSub, int tag, int splitPrice);

	/** 充值 **/
	void goMemberCardRechargeView(Bundle bd);

	/** 跳转到扫描界面 **/
	void gotoScan(Bundle bd);

	/** 取消优惠券 **/
	void cancelPrivilegeDialog();

	/** 显示优惠券付款订单详情 **/
	void showOrderDetail(PrivilegeMo privilege, int consumeTimes, int pointDiscount,
			int payType, String policy, int state);

	/** 刷新底部选择状态 **/
	void refreshPayToolSelect(int position);

	/** 显示付款支付的Tool列表 **/
	void showPayToolSelector(String totalPrice, int consumeTimes, int pointDiscount,
			int payType, List<PayToolVo> payTools, int selectedIndex);

	/** 更改支付工具 **/
	void updatePayToolItem(String name, int state);

	/** 显示支付加载框 **/
	void showPayLoadingDialog();

	/** 跳转到会员卡绑定页面 **/
	void gotoBind(Bundle bundle);

	/** 选中的优惠券数量不足 **/
	void selectNotEnoughCoupon(int couponLimit);

	/** 取消加载框 **/
	void cancelLoading();

	/** 取消登录 **/
	void loginCancel(Bundle bundle);

	/** 更新当前票的信息 **/
	void updateTicketInfo(TicketInfoVo ticketInfo);

	/**
	 * Mosby's MvpLceView already declares showError taking a Throwable and a pull-to-refresh flag.
	 * This String version is a separate overload, so an implementing view must provide both.
	 */
	void showError(String string);

	/** 后退的时候取消定时器 **/
	void backShouldCancelTimer();

	/** 更新剩余时间 **/
	void updateTimeLeft(long millSecond);

	void updateTotalPrice(String price, int consumeTimes, int pointDiscount, int payType, int state);

	void updateAttentionBuyDetail(String string, boolean isBool);

	void updateDiscountPrice(String price, int consumeTimes, int pointDiscount, int payType,
			int state);

	void updateTicketPrice(String price, int consumeTimes, String cost, int pointDiscount, int payType, int state);

	/**
	 * Unlike the other price updates, this one takes a list position and raw int amounts instead
	 * of the consumeTimes, pointDiscount and payType trio.
	 */
	void updateVoucherPrice(String price, int position, int totalFee, int money, int start);

	void updateGoodsPrice(String price, int consumeTimes, String cost, int pointDiscount, int payType, int state);

	/** 返回选座页面 **/
	void gotoSelectSeatActivity(Bundle bundle);

	void updatePhoneNum(String phoneNum);

	void hasNoPayMethod();

	void hasNoPhone();

	/** 没有可用优惠 **/
	void hasNoPrivilege();

	/** 支付失败 **/
	void payFail(String remark);

	/**
	 * These carry the same names and values as the constants in ConfirmGoodOrderVInterface, 200,
	 * 101 and 100. A class implementing both interfaces has to qualify each reference.
	 */
	static final int EMPTY = 200;

	static final int CANT_REVISE = 101;

	static final int CAN_REVISE = 100;

	// 跳转订单详情
	void gotoMyOrderDetail(Bundle bundle);

	// 显示支付成功界面
	void gotoSuccess(Bundle bundle);

	// 获得当前上下文
	Activity getContext();

	// 去编辑手机号页面
	void goEditPhoneNumView();

	// 更改支付方式
	void changePayMethod();

	// 余额不足
	void notEnoughMoney(String balance, String totalPrice);

}
