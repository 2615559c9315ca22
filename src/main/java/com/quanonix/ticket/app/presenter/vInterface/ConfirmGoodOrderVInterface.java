/*
 * A presenter drives a goods-only checkout through these callbacks: goods details and price lines,
 * pay tool choice, the phone number, balance shortfalls, and the outcome of creating and paying
 * the order, with routes to recharge, order detail or success.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.biz.model.GoodMo;

import java.util.List;

/**
 * Confirmation screen for a goods-only order. It mirrors much of ConfirmOrderVInterface but
 * extends MvpView rather than MvpLceView, and several same-named methods take different
 * parameters.
 */
public interface ConfirmGoodOrderVInterface extends MvpView {

	/** 返回 **/
	public void justBack();

	/** 展示付款支付的Tool列表 **/
	void showPayToolSelector(String totalPrice, int consumeTimes, int pointDiscount, int payType, List<PayToolVo> payTools, int selectedIndex);

	/** 非法参数提示 **/
	void illegalValue();

	/** 刷新底部选择状态 **/
	void refreshPayToolSelect(int position);

	void payInfoFail(String string);

	void loadingPayInfo();

	void createTicketOrderFail(String msg);

	/** 是否可退 **/
	void showCanRefund(boolean state);

	/** 取消加载框 **/
	void cancelLoading();

	void cantRecharge();

	void payFail(String msg);

	void noPayMethod();

	void changePayMethod();

	void gotoMyOrderDetail(Bundle bundle);

	void gotoSuccess(Bundle bundle);

	void updateGoodsInfo(String name, int goodsCount, int state);

	void updateGoodsPrice(String price, int consumeTimes, String cost, int pointDiscount, int payType, int state);

	void updateAttentionBuyDetail(String string, boolean isBool);

	void updateTotalPrice(String price, int consumeTimes, int pointDiscount, int payType, int state);

	void updatePayToolItem(String name, int state);

	void ordering();

	void notEnoughMoney(String balance, String totalPrice);

	/**
	 * updateGoodsDetail receives the same consumeTimes, pointDiscount and payType trio as the
	 * price update methods, so the goods list and the price lines describe one payment mode.
	 */
	void updateGoodsDetail(String cinemaName, List<GoodMo> goods, int consumeTimes, int pointDiscount, int payType);

	void updateDiscountPrice(String price, int consumeTimes, int pointDiscount, int payType, int state);

	/**
	 * Fields in an interface are implicitly public static final. ConfirmOrderVInterface declares
	 * the same three names with the same values. A class implementing both interfaces must
	 * therefore qualify each use, for example ConfirmGoodOrderVInterface.EMPTY, because an
	 * unqualified EMPTY would be an ambiguous reference and fail to compile.
	 */
	static final int EMPTY = 200;

	static final int CANT_REVISE = 101;

	static final int CAN_REVISE = 100;

	// 获得当前上下文
	Activity getContext();

	// 去编辑手机号页面
	void goEditPhoneNumView();

	// 跳转充值页面
	void goMemberCardRechargeView(Bundle bundle);

	// 更新手机号码
	void updatePhoneNum(String phoneNum);

	void hasNoPhone();

	void hasNoPayMethod();
}
