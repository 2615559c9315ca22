/*
 * Contract for topping up a membership card. Six minimum-recharge values arrive as strings through
 * six numbered methods, and pay tools arrive with a selected value. The amount check reports an
 * empty amount, an invalid one, one below the minimum, or one above a maximum passed as a string.
 * Recharging reports progress, failure or success with a Bundle.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;

import java.util.List;

public interface MemberCardRechargeMVPInterce extends MvpView {

	/** 接受最低充值1 **/
	void receiveMinRecharge1(String data);

	/** 接受最低充值2 **/
	void receiveMinRecharge2(String data);

	/** 接受最低充值3 **/
	void receiveMinRecharge3(String data);

	/** 接受最低充值4 **/
	void receiveMinRecharge4(String data);

	/** 接受最低充值5 **/
	void receiveMinRecharge5(String data);

	/** 接受最低充值6 **/
	void receiveMinRecharge6(String data);

	/** 加载可用支付工具失败 **/
	void loadingPayToolFail(String message);

	/** 加载可用支付工具 **/
	void loadingPayTool();

	/** 接受支付方式 **/
	void receivePaymenthod(List<PayToolVo> data, int selectValue);

	/** 没有选择充值方式 **/
	void selectPayMethodIsEmpty();

	/** 充值中 **/
	void rechargeing();

	/** 充值失败 **/
	void rechargeFail(String message);

	/** 充值成功 **/
	void rechargeSuccess(Bundle bundle);

	/** 取消加载框 **/
	void cancelLoading();

	/** 充值异常 **/
	void payFail(String msg);

	/** 充值钱数为空 **/
	void rechargeMoneyIsEmpty();

	/** 充值钱数非法 **/
	void illegalMoney();

	/** 获得当前的contex **/
	Activity getActivity();

	/** 输入金额需大于最低限额 **/
	void inputBiggerThanMin();

	/** 超过最大限额 **/
	void intputSmallerThanMax(String maxPrice);

	void illegal();
}
