/*
 * Adapts a film detail model for display. Most getters read the wrapped model on every call. The
 * comments are converted into FilmCommentVo objects only once, in the constructor, so later
 * changes to the model's comment list do not show in comments. getStills trims the still images
 * for a preview, while getAllStills returns them uncapped.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.FilmCommentMo;
import com.quanonix.ticket.biz.model.FilmDetailMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 电影详情.
 */
public class FilmDetailVo extends BaseVo<FilmDetailMo> implements Serializable {

	/**
	 * Stays null unless both the model and its comment list pass the CommonUtils emptiness check,
	 * so callers must handle null as well as an empty list.
	 */
	public List<FilmCommentVo> comments;

	public FilmDetailVo(FilmDetailMo mo) {
		super(mo);
		initComments();
	}

	private void initComments() {
		if (!CommonUtils.getInstance().isEmpty(mo) && !CommonUtils.getInstance().isEmpty(mo.comments)) {
			comments = new ArrayList<FilmCommentVo>();
			// Inside this loop mo is the current comment and shadows the field. Entries judged
			// empty are skipped rather than wrapped.
			for (FilmCommentMo mo : mo.comments) {
				if (!CommonUtils.getInstance().isEmpty(mo)) {
					FilmCommentVo vo = new FilmCommentVo(mo);
					comments.add(vo);
				}
			}
		}
	}

	public String getPoster() {
		return mo.poster;
	}

	public String getFilmName() {
		return mo.filmName;
	}

	public String getEnglishName() {
		return mo.filmEnName;
	}

	public String getType() {
		return mo.filmType;
	}

	public String getCountry() {
		return mo.country;
	}

	public String getDuration() {
		return mo.duration;
	}

	public String getIntroduction() {
		return mo.plot;
	}

	public String getDirector() {
		return mo.directors;
	}

	public String getActors() {
		return mo.actors;
	}

	public String getRating() {
		return mo.rating;
	}

	public long getShowDate() {
		return mo.showDate;
	}

	public String getFilmVersion() {
		return mo.filmVersion;
	}

	public List<String> getAllStills() {
		return mo.stills;
	}

	public List<String> getStills() {
		// A list of up to 10 stills is returned as is. A list of 15 gives a subList view of items
		// 0 to 9, which stays backed by the model's list.
		if (CommonUtils.getInstance().isEmpty(mo.stills) || mo.stills.size() <= 10) {
			return mo.stills;
		}
		return mo.stills.subList(0, 10);
	}

	public String getPlot() {
		return mo.plot;
	}

	public boolean isShowCommentBtn(){
		return "Y".equals(mo.showCommentBtn);
	}
	public int getCommentTotalCount() {
		return mo.commentTotalCount;
	}
}
