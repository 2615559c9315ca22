/*
 * Exposes one film comment model to the view layer; each getter returns the matching field of the
 * wrapped model unchanged.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.FilmCommentMo;

public class FilmCommentVo extends BaseVo<FilmCommentMo> {
	
	public FilmCommentVo(FilmCommentMo mo) {
		super(mo);
	}
	
	public String getCommentId(){
		return mo.commentId;
	}
	
	public String getRate(){
		return mo.rate;
	}
	
	public String getContent(){
		return mo.content;
	}
	
	public String getCreateTime(){
		return mo.createTime;
	}
	
	public String getAccountMobile(){
		return mo.accountMobile;
	}
	
}
