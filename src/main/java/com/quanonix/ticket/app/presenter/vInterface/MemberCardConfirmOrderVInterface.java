/*
 * Contract for paying for a new membership card. initViewData fills the summary with strings, and
 * initPayMethods supplies the pay tools together with a maximum count. Separate callbacks report
 * submitting the application, querying its status and each failure, and a failed status query
 * carries an isRefund flag.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;

import java.util.List;

public interface MemberCardConfirmOrderVInterface extends MvpView {

	/** 加载可用支付工具 **/
	void loadingPayTool();

	/** 申请会员卡 **/
	void applyingMemberCard();

	/** 支付异常 **/
	void payFail(String message);

	/** 加载可用支付失败 **/
	void loadingPayToolFail(String message);

	/** 当前无支付方式选择 **/
	void noSelectPayMethod();

	/** 申请会员卡成功信息 **/
	void applyMemberCardMessageSuccess();

	/** 申请会员卡失败信息 **/
	void applyMemberCardFail(String msg);

	/** 取消加载框 **/
	void cancelLoading();

	/** 获得当前activity **/
	Activity getActivity();

	/** 轮询申请状态 **/
	void qryApplyMemberCarding();

	/** 轮询申请失败 **/
	void qryApplyMemberCardFail(String msg, boolean isRefund);

	/** 页面数据初始化 **/
	void initViewData(String memberCardName, String price, String memberCardCinema, String memberCardGradeNo,
			String country, String deductionPrice, String phoneNum, String chiefNum);

	/** 展示付款支付的Tool列表 **/
	void initPayMethods(List<PayToolVo> data, int maxCount);
}
