/*
 * Contract for one membership card's detail page. The card's rules reach receiveBaseMemberCardInfo
 * as strings plus an int isNeedDel, and unbinding has progress, failure and success callbacks.
 * Recharge, password change and records pages are opened with a Bundle, and showCantRecharge
 * reports when recharging is unavailable.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MemberCardDetailMVPInterface extends MvpView {

	/** 显示加载框 **/
	void loadingMemberCard();

	/** 加载会员卡失败 **/
	void loadMemberCardFail(String message);

	/** 接受会员卡基础信息 **/
	void receiveBaseMemberCardInfo(String cinemaMobile, String cinemaMobileOther, String unbundlingTime,
			String prohibitConsume, String unbundlingFee, String invalidFee, String gradeChange, String modifyPass,
			String SMSValid, String accountChanged, String helpRemark, String otherRemark, int isNeedDel);

	/** 解除绑定 **/
	void unBinding();

	/** 解除绑定失败 **/
	void unBindFail(String message);

	/** 解除绑定成功 **/
	void unBindSuccess();

	/** 展示不能充值 **/
	void showCantRecharge();

	/** 跳转到充值页面 **/
	void gotoMemberCardRecharge(Bundle bundle);

	/** 跳转到修改密码页面 **/
	void gotoChangeMemberCardPassword(Bundle bundle);

	/** 跳转到纪录页面 **/
	void gotoMemberCardRecord(Bundle bundle);

	/** 获得当前的窗口 **/
	Activity getContext();
}
