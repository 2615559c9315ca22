/*
 * Presents a simple film model to list views, mostly by passing model fields through. The derived
 * flags compare the model's showStatus or filmVersion with fixed codes, so each flag is false when
 * that field is null or holds any other code. The public filmType field is a local tag set by
 * FilmListVo and is separate from the model's filmType.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.FilmSimpleMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;

/**
 * 
 * 影片简单信息.
 * 
 */
public class FilmSimpleVo extends BaseVo<FilmSimpleMo> implements Serializable {
	
	//本地处理的影片类型
	public String filmType;
	
	public FilmSimpleVo(FilmSimpleMo mo) {
		super(mo);
	}
	
	public String getFilmId(){
		return mo.filmId;
	}
	
	public String getPoster(){
		return mo.poster;
	}
	public String getExtPoster(){
		// Falls back to the regular poster when extPoster is empty.
		return CommonUtils.getInstance().isEmpty(mo.extPoster) ? mo.poster : mo.extPoster;
	}
	public String getFilmName(){
		return mo.filmName;
	}
	
	public String getComment(){
		return mo.lightComment;
	}
	
	public String getDirector(){
		return mo.directors;
	}
	
	public String getActors(){
		return mo.actors;
	}
	
	public String getVersionTag(){
		return mo.filmVersion;
	}
	
	public String getActivityTags(){
		return mo.activityTag;
	}
	
	public String getRating(){
		return mo.rating;
	}
	public long getShowDate(){
		return mo.showDate;
	}
	
	/**
	 * True for both upcoming statuses, whether or not tickets are on sale; isPreSell narrows this
	 * to the status with tickets.
	 */
	public boolean isComming(){
		return "SOON_SHOW_TICKET".equals(mo.showStatus)||"SOON_SHOW_NONE_TICKET".equals(mo.showStatus);
	}
	
	public boolean isPreSell(){
		return "SOON_SHOW_TICKET".equals(mo.showStatus);
	}
	public boolean isHot(){
		return "SHOWING".equals(mo.showStatus);
	}
	public String getFilmEnName(){
		return mo.filmEnName;
	}
	/**
	 * Reads the model's filmType, not the public filmType field that FilmListVo assigns.
	 */
	public String getFilmType() {
    	return mo.filmType;
    }
	public String getCountry(){
		return mo.country;
	}
	public String getDuration(){
		return mo.duration;
	}
	/**
	 * Version flags match filmVersion exactly and case-sensitively against distinct codes, so at
	 * most one of them is true for a given value.
	 */
	public boolean is2D(){
		return "2D".equals(mo.filmVersion);
	}
	public boolean is2Dimax(){
		return "2dimax".equals(mo.filmVersion);
	}
	public boolean is3D(){
		return "3D".equals(mo.filmVersion);
	}
	public boolean is3Dimax(){
		return "IMAX3D".equals(mo.filmVersion);
	}
	public boolean is4D(){
		return "4D".equals(mo.filmVersion);
	}
	public boolean isDubi(){
		return "dubiting".equals(mo.filmVersion);
	}
	public boolean isJiMu(){
		return "JUMU".equals(mo.filmVersion);
	}
}
