/*
 * Contract for the film listing screen. It holds a now-showing list and a coming-soon list under a
 * banner carousel, and each list can be shown as a plain list or a large-image gallery. It extends
 * Mosby's MvpLceView. Each list receives a FilmListVo through its own setter, and
 * refreshFilmTotalNum reads the count from the same type. The switch methods change either the
 * active list or the display mode. showNoFilmData reports a failure along with whether it happened
 * on the first load.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.quanonix.ticket.app.presenter.vModel.BannerVo;
import com.quanonix.ticket.app.presenter.vModel.FilmListVo;

import java.util.List;

public interface FilmListMVPInterface extends MvpLceView {

	/** 初始化视图 **/
	void initView();

	/** 初始化监听器数据 **/
	void initListener();

	/** 刷新界面 **/
	void refreshView();

	/** 显示热映影片 **/
	void showHotFilmList();

	/** 显示即将上映影片列表 **/
	void showCommingFilmList();

	/** 显示轮播图 **/
	void showBannerList();

	/** 切换到画廊模式 **/
	void switchToGalleryMode();

	/** 切换到列表模式 **/
	void switchToListMode();

	/** 展示热映影片大图模式 **/
	void showHotFilmGallery();

	/** 展示即将上映大图模式 **/
	void showCommingFilmGallery();

	/** 切换到热映影片 **/
	void switchToHotFilm();

	/** 切换到即将上映影片 **/
	void switchToCommingFilm();

	/** 跳转到下个页面 **/
	void pageSkip(Bundle bundle);

	/** 数据不存在时列表 **/
	void showNoFilmGalleryData();

	/** 数据不存在时轮播图 **/
	void showNoBannerData();

	/** 展示某一页失败提示 **/
	void showTips(String msg);

	/** 展示数据失败提示 **/
	void showNoFilmData(Throwable throwable, boolean first);

	/** 展示加载框 **/
	void showLoadingDialog(String contentMsg);

	/** 取消加载框 **/
	void cancelLoadingDialog();

	/** 设置轮播图数据 **/
	void setBannerListData(List<BannerVo> bannerVos);

	/** 设置热映影片列表数据 **/
	void setHotFilmData(FilmListVo film);

	/** 设置即将上映影片列表数据 **/
	void setCommingFilmData(FilmListVo film);

	/** 刷新影片总数 **/
	void refreshFilmTotalNum(FilmListVo film);

	/** 跳转web获得详细 **/
	void goToWebView(String url);
}
