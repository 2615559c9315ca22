/*
 * Contract for the order history screen. Unpaid and paid orders load and arrive as separate
 * OrderVo lists, and one failure callback serves both. A detail page opens either from a Bundle or
 * from an Intent built with getGoToMyOrderDetailIntent. getContext gives the presenter the hosting
 * Activity.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.quanonix.ticket.app.presenter.vModel.OrderVo;

import java.util.List;

public interface MyOrdersVInterface extends MvpView {

	/** 展示加载对话框 **/
	void showLoadingDialog(String loadingTips);

	/** 取消加载对话框 **/
	void cancelLoadingDialog();

	/** 展示提示 **/
	void showTips(String tips);

	/** 加载失败信息 **/
	void loadMyOrdersfail(String message);

	/** 接受未支付信息 **/
	void receiveUnpaidOrders(List<OrderVo> data);

	/** 接受已支付 **/
	void receivePaidOrders(List<OrderVo> data);

	/** 加载未支付订单 **/
	void loadingUnpaidOrders();

	/** 加载已支付订单 **/
	void loadingPaidOrders();

	/** 返回 **/
	void goBackToMain();

	/** 展示没有订单 **/
	void noOrders();

	/** 展示选中订单页面 **/
	void gotoOrderDetail(Bundle bundle);

	Activity getContext();

	/** 获得跳转订单详情的intent **/
	Intent getGoToMyOrderDetailIntent();

	/** 跳转成功页面 **/
	void gotoSuccess(Bundle data);
}
