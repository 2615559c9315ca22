/*
 * Contract for a card's history. Consumption and recharge records each have loading, success and
 * empty callbacks, and one failure callback serves both. initViewData receives the card number.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.quanonix.ticket.app.presenter.vModel.MemberCardRecordVo;

public interface MemberCardRecordVInterface extends MvpView {

	/** 初始化页面数据 **/
	void initViewData(String cardNo);

	/** 加载会员卡消费纪录 **/
	void loadingMemberCardRecord();

	/** 加载会员卡充值纪录 **/
	void loadingMemberCardRechargeRecord();

	/** 获得会员卡消费纪录成功 **/
	void loadMemberCardRecordSuccess(MemberCardRecordVo memberCardRecordVo);

	/** 获得会员卡消费纪录数据为空 **/
	void loadMemberCardRecordNoData();

	/** 获得会员卡充值纪录成功 **/
	void loadMemberCardRechargeRecordSuccess(MemberCardRecordVo memberCardRecordVo);

	/** 获得会员卡充值纪录数据为空 **/
	void loadMemberCardRechargeRecordNoData();

	/** 获得会员卡纪录失败 **/
	void loadMemberCardRecordFail(String message);
}
