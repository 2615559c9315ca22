/*
 * Contract for the concessions step between seat selection and payment, extending Mosby's
 * MvpLceView. The screen starts a countdown from a long duration. Each selection change refreshes
 * the total price, the goods groups, the activity and normal item counts and a canPay flag. The
 * view then moves on to goods pay or mixed pay, or back to seat selection with a Bundle.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.quanonix.ticket.app.presenter.vModel.GoodsGroupVo;

import java.util.List;

public interface GoodListVInterface extends MvpLceView {

	/** 开始倒计时 **/
	void startCountDownTime(long countDownTime);

	/** 刷新选中的商品 **/
	void refreshSelectPos(String totalPrice, List<GoodsGroupVo> goodsGroups, int activityCount, int normalCount, String activityTag,
						  boolean canPay);

	/** 无数据 **/
	void showNoData();

	/** 跳转到混合支付页面 **/
	void gotoMixPay(Bundle bundle);

	/** 无法跳转下一步 **/
	void cantGoToNext(String tip);

	/** 加载POS列表 **/
	void loadingPosList();

	/** 返回选座页面 **/
	void backToSeat(Bundle bundle);

	/** 非法参数 **/
	void illegal();

	/** 跳转到商品支付界面 **/
	void gotoGoodsPay(Bundle bundle);

	/** 未登陆，取消 **/
	void loginCancel(Bundle bundle);

	/** 返回 **/
	void justBack();

	/** 商品选择不合理提示 **/
	void selectTooMuch();

	/** 商品列表加载成功 **/
	void loadPosListSuccess(List<GoodsGroupVo> goods);

	/** 商品列表加载失败 **/
	void loadPosListFail(String error);

	/** 更新文本 **/
	void setPosBuyText(String text);
}
