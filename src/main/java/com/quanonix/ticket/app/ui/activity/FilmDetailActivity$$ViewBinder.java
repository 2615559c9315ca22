/*
 * Connects a FilmDetailActivity to the many views of its detail layout and hands each click or
 * item tap to a listener that keeps the activity; unbind later releases the references.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Binds the fields of activity_film_detail by id (every id is required) and routes its clicks and
 * comment taps to the activity through the FilmDetail* listeners.
 */
public class FilmDetailActivity$$ViewBinder<T extends FilmDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order and stop at the first id that is missing or of the wrong
   * type, throwing with the quoted description, so a layout change must keep these ids and types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header's left button is bound to onClickLocationBtn, which the activity uses as its back
    // action through the presenter.
    view = finder.findRequiredView(source, R.id.btn_header_left, "field 'btnHeaderLeft' and method 'onClickLocationBtn'");
    target.btnHeaderLeft = finder.castView(view, R.id.btn_header_left, "field 'btnHeaderLeft'");
    view.setOnClickListener(new FilmDetailLocationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'");
    target.tvHeaderName = finder.castView(view, R.id.tv_header_name, "field 'tvHeaderName'");
    // layoutContent is declared as a plain View, so it takes the found view as is, with no cast.
    view = finder.findRequiredView(source, R.id.fd_content, "field 'layoutContent'");
    target.layoutContent = view;
    view = finder.findRequiredView(source, R.id.fd_poster, "field 'ivPoster'");
    target.ivPoster = finder.castView(view, R.id.fd_poster, "field 'ivPoster'");
    view = finder.findRequiredView(source, R.id.fd_film_name, "field 'tvFilmName'");
    target.tvFilmName = finder.castView(view, R.id.fd_film_name, "field 'tvFilmName'");
    view = finder.findRequiredView(source, R.id.fd_film_info, "field 'tvFilmInfo'");
    target.tvFilmInfo = finder.castView(view, R.id.fd_film_info, "field 'tvFilmInfo'");
    view = finder.findRequiredView(source, R.id.fd_rating, "field 'tvRating'");
    target.tvRating = finder.castView(view, R.id.fd_rating, "field 'tvRating'");
    view = finder.findRequiredView(source, R.id.fd_versions, "field 'tvVersions'");
    target.tvVersions = finder.castView(view, R.id.fd_versions, "field 'tvVersions'");
    view = finder.findRequiredView(source, R.id.fd_directors, "field 'tvDirectors'");
    target.tvDirectors = finder.castView(view, R.id.fd_directors, "field 'tvDirectors'");
    view = finder.findRequiredView(source, R.id.fd_actors, "field 'tvActors'");
    target.tvActors = finder.castView(view, R.id.fd_actors, "field 'tvActors'");
    view = finder.findRequiredView(source, R.id.fd_plot, "field 'tvPlot'");
    target.tvPlot = finder.castView(view, R.id.fd_plot, "field 'tvPlot'");
    // The buy button, the all-stills text, the more-comments text, the write button and the retry
    // button each get their own click listener, and each listener keeps the target to reach its
    // handler.
    view = finder.findRequiredView(source, R.id.fd_buy_ticket, "field 'btnBuyTicket' and method 'onClickBuyTicketBtn'");
    target.btnBuyTicket = finder.castView(view, R.id.fd_buy_ticket, "field 'btnBuyTicket'");
    view.setOnClickListener(new FilmDetailBuyTicketClickListener(this, target));
    // The all-stills text leads to onClickStgimgsDetailBtn, which asks the presenter to open the
    // stills.
    view = finder.findRequiredView(source, R.id.fd_all_stills, "field 'tvAllStills' and method 'onClickStgimgsDetailBtn'");
    target.tvAllStills = finder.castView(view, R.id.fd_all_stills, "field 'tvAllStills'");
    view.setOnClickListener(new FilmDetailStgimgsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fd_still_layout, "field 'layoutStills'");
    // layoutStills is only a container here; the activity fills it with one image per still.
    target.layoutStills = finder.castView(view, R.id.fd_still_layout, "field 'layoutStills'");
    view = finder.findRequiredView(source, R.id.fd_comment_list, "field 'lvComments' and method 'onCommentItemSelected'");
    // The comment list needs an item click rather than a view click, so the view is also treated
    // as an AdapterView when its listener is set.
    target.lvComments = finder.castView(view, R.id.fd_comment_list, "field 'lvComments'");
    ((AdapterView<?>) view).setOnItemClickListener(new FilmDetailCommentItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fd_no_comment, "field 'tvNoComment'");
    target.tvNoComment = finder.castView(view, R.id.fd_no_comment, "field 'tvNoComment'");
    view = finder.findRequiredView(source, R.id.fd_more_comment, "field 'tvMoreComment' and method 'onClickMoreComment'");
    target.tvMoreComment = finder.castView(view, R.id.fd_more_comment, "field 'tvMoreComment'");
    view.setOnClickListener(new FilmDetailMoreCommentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fd_write_comment, "field 'btnWriteComment' and method 'onClickWriteCommentBtn'");
    target.btnWriteComment = finder.castView(view, R.id.fd_write_comment, "field 'btnWriteComment'");
    view.setOnClickListener(new FilmDetailWriteCommentClickListener(this, target));
    // The three ifr_ views are the error panel that showError and showNoFilmDetailData reveal in
    // place of layoutContent.
    view = finder.findRequiredView(source, R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'");
    target.ifrRefreshLayout = finder.castView(view, R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ifr_error_message, "field 'ifrErrorMessage'");
    target.ifrErrorMessage = finder.castView(view, R.id.ifr_error_message, "field 'ifrErrorMessage'");
    view = finder.findRequiredView(source, R.id.ifr_refresh_bt, "field 'ifrRefreshBt' and method 'onClickRefreshBtn'");
    target.ifrRefreshBt = finder.castView(view, R.id.ifr_refresh_bt, "field 'ifrRefreshBt'");
    view.setOnClickListener(new FilmDetailRefreshClickListener(this, target));
  }

  /**
   * All twenty-one view fields are cleared; the listeners stay on the views, and the presenter and
   * adapter stay in the activity.
   */
  @Override public void unbind(T target) {
    target.btnHeaderLeft = null;
    target.tvHeaderName = null;
    target.layoutContent = null;
    target.ivPoster = null;
    target.tvFilmName = null;
    target.tvFilmInfo = null;
    target.tvRating = null;
    target.tvVersions = null;
    target.tvDirectors = null;
    target.tvActors = null;
    target.tvPlot = null;
    target.btnBuyTicket = null;
    target.tvAllStills = null;
    target.layoutStills = null;
    target.lvComments = null;
    target.tvNoComment = null;
    target.tvMoreComment = null;
    target.btnWriteComment = null;
    target.ifrRefreshLayout = null;
    target.ifrErrorMessage = null;
    target.ifrRefreshBt = null;
  }
}
