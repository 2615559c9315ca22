/*
 * Turns a list of simple film models into FilmSimpleVo items, each tagged with a local film type
 * for list display. The constructor stores the type before calling classifyFilm, because
 * classifyFilm reads filmType to build filmList.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.FilmSimpleMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 影片列表.
 * 
 */
public class FilmListVo extends BaseVo<List<FilmSimpleMo>> {
	private String filmType;
	
	private List<FilmSimpleVo> filmList;

	public FilmListVo(List<FilmSimpleMo> list,String filmType) {
		super(list);
		this.filmType=filmType;
		classifyFilm();
	}
	
	
	/**
	 * 根据filmType处理列表展示数据.
	 */
	public void classifyFilm() {
		// filmList stays null when the list or the type is empty. Only "filmTypeHot" and
		// "filmTypeComing" add items, so any other type yields an empty list. Calling this again
		// replaces filmList with a new list.
		if (!CommonUtils.getInstance().isEmpty(mo) && !CommonUtils.getInstance().isEmpty(filmType)) {
			filmList = new ArrayList<FilmSimpleVo>();
			for (FilmSimpleMo simpleMo : mo) {
				if (!CommonUtils.getInstance().isEmpty(simpleMo)) {
					if ("filmTypeHot".equals(filmType)) {
						FilmSimpleVo vo = new FilmSimpleVo(simpleMo);
						vo.filmType="filmTypeHot";
						filmList.add(vo);
					} else if ("filmTypeComing".equals(filmType)) {
						FilmSimpleVo vo = new FilmSimpleVo(simpleMo);
						vo.filmType="filmTypeComing";
						filmList.add(vo);
					}
				}
			}
		}
	}
	
	public List<FilmSimpleVo> getFilmList() {
		return filmList;
	}
	
}
