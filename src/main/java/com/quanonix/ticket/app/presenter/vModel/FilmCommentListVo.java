/*
 * Wraps a page of film comments: at construction each non-empty FilmCommentMo becomes a
 * FilmCommentVo, and getters expose the film id and the paging counts totalCount and pageSize from
 * the model.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.FilmCommentListMo;
import com.quanonix.ticket.biz.model.FilmCommentMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 影评列表
 */
public class FilmCommentListVo extends BaseVo<FilmCommentListMo> {
    private List<FilmCommentVo> filmCommentVos;

    public FilmCommentListVo(FilmCommentListMo filmCommentListMo) {
        super(filmCommentListMo);
        classifyComments();
    }

    public void classifyComments() {
        if (!CommonUtils.getInstance().isEmpty(mo) && !CommonUtils.getInstance().isEmpty(mo.comments)) {
            filmCommentVos = new ArrayList<>();
            for (FilmCommentMo filmCommentMo : mo.comments) {
                if (!CommonUtils.getInstance().isEmpty(filmCommentMo)) {
                    FilmCommentVo filmCommentVo = new FilmCommentVo(filmCommentMo);
                    filmCommentVos.add(filmCommentVo);
                }
            }
        }
    }

    /**
     * Null rather than empty when the model or its comments are empty.
     */
    public List<FilmCommentVo> getFilmCommentVos() {
        return filmCommentVos;
    }

    /**
     * These getters read mo directly, so they need a non-null model, even though classifyComments
     * tolerates an empty one.
     */
    public String getFilmId() {
        return mo.filmId;
    }

    public int getTotalCount() {
        return mo.totalCount;
    }

    public int getPageSize() {
        return mo.pageSize;
    }
}
