/*
 * Contract for a cinema list screen topped by a banner carousel. As a Mosby MvpLceView it also
 * inherits the loading, content and error callbacks. Banner and cinema data arrive through the two
 * setters and are displayed by the matching show methods. Failures go to the no-data and tip
 * methods, and showNoCinemaListData is told whether the failure came on the first load.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.quanonix.ticket.app.presenter.vModel.BannerVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;

import java.util.List;

public interface CinemaListMVPInterface extends MvpLceView {

	/** 初始化视图 **/
	void initView();

	/** 初始化控件事件 **/
	void initListener();

	/** 跳转到下个页面 **/
	void pageSkip(Bundle bundle);

	/** 显示加载框 **/
	void showLoadingDialog(String contentMsg);

	/** 取消加载框 **/
	void cancelLoadingDialog();

	/** 显示轮播图 **/
	void showBannerList();

	/** 数据不存在时轮播图 **/
	void showNoBannerData();

	/** 显示影院列表 **/
	void showCinemaList();

	/** 展示某一页失败提示 **/
	void showTips(String message);

	/** 展示影院列表失败提示 **/
	void showNoCinemaListData(Throwable throwable, boolean first);

	/** 设置轮播图数据 **/
	void setBannerListData(List<BannerVo> bannerVos);

	/** 设置影院列表数据 **/
	void setCinemaData(List<CinemaVo> cinemaList);

	void goToWebView(String url);
}
