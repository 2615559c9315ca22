/*
 * ButterKnife calls bind with a comment row as the source to fill a holder's six view fields, and
 * calls unbind to clear them. Each field is looked up with findRequiredView and then cast with
 * castView. The quoted string names the field in the error thrown when the id is missing or the
 * view has the wrong type.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Binds the ViewHolder fields by id in a listitem_comment row; every id is required.
 */
public class CommentListAdapter$ViewHolder$$ViewBinder<T extends CommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled one at a time through the shared view variable. A missing id throws partway
   * through, leaving any later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_member_header, "field 'layoutMemberHeader'");
    target.layoutMemberHeader = finder.castView(view, R.id.layout_member_header, "field 'layoutMemberHeader'");
    view = finder.findRequiredView(source, R.id.ic_member_avatar, "field 'icMemberAvatar'");
    target.icMemberAvatar = finder.castView(view, R.id.ic_member_avatar, "field 'icMemberAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.rb_film_rating, "field 'rbFilmRating'");
    target.rbFilmRating = finder.castView(view, R.id.rb_film_rating, "field 'rbFilmRating'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
  }

  /**
   * Clears all six fields so the holder no longer keeps the row's views. Code that reads a field
   * after this gets null.
   */
  @Override public void unbind(T target) {
    target.layoutMemberHeader = null;
    target.icMemberAvatar = null;
    target.tvNickname = null;
    target.rbFilmRating = null;
    target.tvContent = null;
    target.tvCreateTime = null;
  }
}
