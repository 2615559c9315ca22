/*
 * Contract for the membership card list. The list load has success, failure and empty callbacks,
 * and a single card has its own loading, success and failure callbacks. popupInputPassWindow asks
 * for a card's password by card number. Navigation stays with the presenter, which gets Intents
 * for the detail, bind and apply screens plus the hosting Activity.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;
import android.content.Intent;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;

import java.util.List;

public interface MemberCardListMVPInterface extends MvpView {

	/** 加载显示框 **/
	void loadingMemberCard();

	/** 加载会员卡列表 **/
	void loadingMemberCardList();

	/** 弹出加载密码窗口 **/
	void popupInputPassWindow(String cardNo);

	/** 加载会员卡 **/
	void loadMemberCardSuccess(MemberCardVo data);

	/** 加载会员卡失败 **/
	void loadMemberCardFail(String error);

	/** 加载列表成功 **/
	void loadMemberCardListSuccess(List<MemberCardVo> data);

	/** 加载会员卡列表失败 **/
	void loadMemberCardListFail(String error);

	/** 数据不存在 **/
	void loadMemberCardListNodata();

	/** Goto会员卡详细页面意图 **/
	Intent getGotoMemberCardDetailIntent();

	/** 登陆取消 **/
	void loginCancel();

	/** 获得当前Activity **/
	Activity getContext();

	/** 绑定会员卡意图 **/
	Intent getGoToMemberCardBindIntent();

	/** 跳转申请会员卡意图 **/
	Intent getGoToMemberCardApplyIntent();
}
