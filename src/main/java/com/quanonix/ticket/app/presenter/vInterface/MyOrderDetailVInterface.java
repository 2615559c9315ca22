/*
 * Contract for a single order's detail page. The presenter shows loading or an error and fills the
 * page from an OrderVo. It also handles payment and cancellation, the end of the payment
 * countdown, ticket codes with their seats, the goods list and a call to the cinema. payOrder and
 * cancelOrder receive their values, including an out time, as strings.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.quanonix.ticket.app.presenter.vModel.GoodVo;
import com.quanonix.ticket.app.presenter.vModel.OrderVo;

import java.util.List;

public interface MyOrderDetailVInterface extends MvpView {

	/** 展示加载view **/
	void showLoadingView();

	/** 更新标题 **/
	void updateTitle(String title);

	/** 加载失败页面 **/
	void showErrorView(String error);

	/** 点击返回按钮 **/
	void onClickBackBtn();

	/** 返回 **/
	void justBack();

	/** 展示取消订单加载框 **/
	void showCancelOrderLoading();

	/** 支付订单 **/
	void payOrder(String orderId, String isZeroValue, String outTime);

	/** 加载消失 **/
	void cancelLoadingView();

	/** 支付时间结束 **/
	void countDownFinish();

	Activity getContext();

	/** 显示二维码详情 **/
	void showCodesDetail(String codes, String seat);

	/** 返回主页 **/
	void goBackToMain();

	/** 展示提示 **/
	void showTips(String message);

	/** 跳转成功页面 **/
	void gotoSuccess(Bundle data);

	/** 跳转到商品信息 **/
	void gotoGoodsListView(List<GoodVo> goodVos);

	/** 拨打影院电话 **/
	void callCinemaPhone(String phone);

	/** 取消订单失败 **/
	void cancelOrderFail(String message);

	/** 取消订单成功 **/
	void cancelOrderSuccess();

	/** 更新订单信息 **/
	void updateOrderDetail(OrderVo orderData);

	/** 取消订单 **/
	void cancelOrder(String outTime);
}
