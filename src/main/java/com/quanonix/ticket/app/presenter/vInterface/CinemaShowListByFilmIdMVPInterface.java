/*
 * Contract for a screen listing cinemas by show date, extending Mosby's MvpLceView for loading,
 * content and error states. The date strings are handed to initShowDateHSV, and the chosen date is
 * marked by list position through selectShowDateHSVItem. A failed load reaches
 * showNoCinemaListData with a flag telling whether it was the first load.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;

import java.util.List;

public interface CinemaShowListByFilmIdMVPInterface extends MvpLceView {

	/** 初始化视图 **/
	void initView();

	/** 初始化控件事件 **/
	void initListener();

	/** 初始化放映日期 **/
	void initShowDateHSV(List<String> dateList);

	/** 显示加载框 **/
	void showLoadingDialog(String contentMsg);

	/** 取消加载框 **/
	void cancelLoadingDialog();

	/** 显示日期列表 **/
	void showDateList();

	/** 显示影院列表 **/
	void showCinemaList();

	/** 跳转到下个页面 **/
	void pageSkip(Bundle bundle);

	/** 展示影院列表失败提示 **/
	void showNoCinemaListData(Throwable throwable, boolean first);

	/** 设置影院列表数据 **/
	void setCinemaData(List<CinemaVo> cinemaList);

	/** 选中日期 **/
	void selectShowDateHSVItem(int positin);

	/** 展示某一页失败提示 **/
	void showTips(String msg);

	/** 判断是否登录成功 **/
	void isLogin(boolean islogin);

	/** 返回 **/
	void back();
}
