/*
 * Connects a FilmCommentListActivity to the views of its list layout, including the error panel,
 * and unbind later releases those references.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Binds the fields of activity_film_comment_list by id (every id is required) and routes back, write
 * and retry to the activity through the FilmCommentList* listeners.
 */
public class FilmCommentListActivity$$ViewBinder<T extends FilmCommentListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order; the first missing or mistyped id throws with its quoted
   * description and stops the rest of the binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_header_left, "field 'btnHeaderLeft' and method 'onClickBackBtn'");
    target.btnHeaderLeft = finder.castView(view, R.id.btn_header_left, "field 'btnHeaderLeft'");
    view.setOnClickListener(new FilmCommentListBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'");
    target.tvHeaderName = finder.castView(view, R.id.tv_header_name, "field 'tvHeaderName'");
    view = finder.findRequiredView(source, R.id.fcl_write_comment, "field 'btnWriteComment' and method 'onClickWriteCommentBtn'");
    target.btnWriteComment = finder.castView(view, R.id.fcl_write_comment, "field 'btnWriteComment'");
    view.setOnClickListener(new FilmCommentListWriteClickListener(this, target));
    // The swipe layout and the load-more text get no listener here; the activity sets its refresh
    // and next-page listeners itself in onCreate, after binding.
    view = finder.findRequiredView(source, R.id.fcl_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.fcl_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fcl_comment_list, "field 'lvComments'");
    target.lvComments = finder.castView(view, R.id.fcl_comment_list, "field 'lvComments'");
    view = finder.findRequiredView(source, R.id.fcl_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.fcl_load_more, "field 'tvLoadMore'");
    // The three ifr_ views make up the error panel that the activity's showError shows in place of
    // the list; its button leads to onClickRefreshBtn, which reloads page one.
    view = finder.findRequiredView(source, R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'");
    target.ifrRefreshLayout = finder.castView(view, R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ifr_error_message, "field 'ifrErrorMessage'");
    target.ifrErrorMessage = finder.castView(view, R.id.ifr_error_message, "field 'ifrErrorMessage'");
    view = finder.findRequiredView(source, R.id.ifr_refresh_bt, "field 'ifrRefreshBt' and method 'onClickRefreshBtn'");
    target.ifrRefreshBt = finder.castView(view, R.id.ifr_refresh_bt, "field 'ifrRefreshBt'");
    view.setOnClickListener(new FilmCommentListRefreshClickListener(this, target));
  }

  /**
   * Clears all nine view fields, leaving the listeners on the views and the loaded comments, page
   * number and adapter in the activity.
   */
  @Override public void unbind(T target) {
    target.btnHeaderLeft = null;
    target.tvHeaderName = null;
    target.btnWriteComment = null;
    target.refreshLayout = null;
    target.lvComments = null;
    target.tvLoadMore = null;
    target.ifrRefreshLayout = null;
    target.ifrErrorMessage = null;
    target.ifrRefreshBt = null;
  }
}
