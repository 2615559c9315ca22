/*
 * Contract for a cinema's schedule page. It combines a film gallery, a horizontal date picker, the
 * showings for the chosen film and date, offers, activities and a membership-card prompt, and it
 * extends Mosby's MvpLceView. Parts are linked by index: setFilmListData and selectGalleryItem
 * take a film position, and selectScheduleDateHSVItem takes a date position. setSchduleListData
 * also receives a long total of minutes. getContext gives the presenter the hosting Activity, and
 * isLogin, showBindCard and skipToBindCard cover login and card binding.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.quanonix.ticket.app.presenter.vModel.ActivitySimpleVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaFilmVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaSpecialOfferVo;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;

import java.util.List;

public interface FilmScheduleMVPInterface extends MvpLceView {

	/** 初始化视图 **/
	void initView();

	/** 展示场次列表 **/
	void showScheduleList();

	/** 展示日期列表 **/
	void showDateList();

	/** 是否展示绑卡 **/
	void showBindCard(boolean state);

	/** 是否显示活动列表 **/
	void showActivityList(boolean state);

	/** 显示加载框 **/
	void showLoadingDialog(String contentMsg);

	/** 取消加载框 **/
	void cancelLoadingDialog();

	/** 跳转到下个页面 **/
	void pageSkip(Bundle bundle);

	/** 展示某一页失败提示 **/
	void showTips(String msg);

	/** 数据不存在提示 **/
	void showNoDateListData();

	/** 数据不存在提示 **/
	void showNoScheduleListData(Throwable throwable, boolean first);

	/** 初始化场次选择数据 **/
	void initScheduleDateHSV(List<String> viewDate);

	/** 设置场次列表数据 **/
	void setSchduleListData(List<ScheduleVo> schduleVo, long totalMins);

	/** 选中影片画廊项 **/
	void selectGalleryItem(int filmPostion);

	/** 设置影院场次影片 **/
	void setFilmListData(List<CinemaFilmVo> cinemaFilmVo, int postion);

	/** 设置优惠活动 **/
	void setSpecialServices(List<CinemaSpecialOfferVo> sofferVo);

	/** 返回 **/
	void back();

	/** 选中日期选择器 **/
	void selectScheduleDateHSVItem(int position);

	/** 跳转绑定会员卡 **/
	void skipToBindCard(Bundle bundle);

	/** 设置活动 **/
	void setActivityListData(List<ActivitySimpleVo> activitys, boolean show, boolean needShow);

	/** 刷新影片画廊项信息 **/
	public void refreshFilmGalleryItemInfo(CinemaFilmVo cinemaFilmVo);

	/** 获取当前窗口 **/
	public Activity getContext();

	/** 场次停售 **/
	public void schduleIsStopSell();

	/** 判断是否登录成功 **/
	void isLogin(boolean state);
}
