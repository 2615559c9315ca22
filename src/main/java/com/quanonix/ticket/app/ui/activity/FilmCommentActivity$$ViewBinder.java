/*
 * Connects a FilmCommentActivity to the views of its inflated layout, and unbind later releases
 * those references.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Binds the fields of activity_film_comment by id (every id is required) and routes back and submit
 * to the activity through the FilmComment* listeners.
 */
public class FilmCommentActivity$$ViewBinder<T extends FilmCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's type; findRequiredView and castView
   * throw with the quoted description when the id is missing or the view has the wrong type, so
   * the layout and these fields must change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_header_left, "field 'btnHeaderLeft' and method 'onClickBackBtn'");
    target.btnHeaderLeft = finder.castView(view, R.id.btn_header_left, "field 'btnHeaderLeft'");
    // The listener keeps the target so the back click reaches onClickBackBtn; the submit listener
    // below reaches onClickCommentBtn the same way.
    view.setOnClickListener(new FilmCommentBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'");
    target.tvHeaderName = finder.castView(view, R.id.tv_header_name, "field 'tvHeaderName'");
    view = finder.findRequiredView(source, R.id.fc_rating, "field 'rbRating'");
    target.rbRating = finder.castView(view, R.id.fc_rating, "field 'rbRating'");
    view = finder.findRequiredView(source, R.id.fc_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.fc_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.fc_submit, "field 'btnComment' and method 'onClickCommentBtn'");
    target.btnComment = finder.castView(view, R.id.fc_submit, "field 'btnComment'");
    view.setOnClickListener(new FilmCommentCommentClickListener(this, target));
  }

  /**
   * Only the five view fields are cleared; the listeners stay on the views, and the activity's
   * film, service and message fields are left as they are.
   */
  @Override public void unbind(T target) {
    target.btnHeaderLeft = null;
    target.tvHeaderName = null;
    target.rbRating = null;
    target.etContent = null;
    target.btnComment = null;
  }
}
