/*
 * Contract for a film's detail page and its comments, extending Mosby's MvpLceView for loading,
 * content and error states. Detail data and the comment list arrive separately, through
 * setFilmDetailData and through setCommentListData with a total count. Each has its own empty-data
 * callback, and the comment list also has a loading one. showCommentBtn switches commenting on or
 * off by a flag.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.quanonix.ticket.app.presenter.vModel.FilmCommentVo;
import com.quanonix.ticket.app.presenter.vModel.FilmDetailVo;

import java.util.List;

public interface FilmDetailMVPInterface extends MvpLceView {

	/** 初始化视图 **/
	void initView();

	/** 展示影片详情 **/
	void showFilmDetail();

	/** 展示评论按钮 **/
	void showCommentBtn(boolean canComment);

	/** 展示评论列表 **/
	void showCommentList();

	/** 跳转到评论栏目 **/
	void skipToComment(Bundle bundle);

	/** 显示加载框 **/
	void showLoadingDialog(String contentMsg);

	/** 取消加载框 **/
	void cancelLoadingDialog();

	/** 跳转到下个页面 **/
	void pageSkip(Bundle bundle);

	/** 展示某一页失败提示 **/
	void showTips(String msg);

	/** 数据不存在时提示 **/
	void showNoFilmDetailData();

	/** 数据不存在时提示评论列表 **/
	void showNoCommentListData();

	/** 展示加载数据提示 **/
	void showLoadingCommentList();

	/** 展示购票按钮 **/
	void showBuyTicketBtn();

	/** 设置评论列表数据 **/
	void setCommentListData(List<FilmCommentVo> filmCommentVos, int total);

	/** 设置影片详情数据 **/
	void setFilmDetailData(FilmDetailVo filmDetailVo);

	/** 返回 **/
	void back();
}
