/*
 * Binds the film-list row holder's view fields to the views with matching ids inside a row, and
 * routes clicks on the buy-ticket layout to the holder's onClickBtnBuyTicket. ButterKnife.bind,
 * called from the holder's constructor, reaches bind here, which resolves every id before the
 * holder is used. unbind sets the same fields to null.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanonix.ticket.R;

/**
 * The type bound lets one binder serve ViewHolder and any subclass of it, since every field is
 * assigned through the ViewHolder type.
 */
public class FilmListAdapter$ViewHolder$$ViewBinder<T extends FilmListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with an error naming the field if the
   * id is absent from the row layout. castView then converts it to the field's declared type, for
   * example TitleMarkView or RatingBar.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The click listener below attaches to whichever view it
    // holds at that moment.
    View view;
    view = finder.findRequiredView(source, R.id.tv_film_name_version, "field 'tvFilmNameVersion'");
    target.tvFilmNameVersion = finder.castView(view, R.id.tv_film_name_version, "field 'tvFilmNameVersion'");
    view = finder.findRequiredView(source, R.id.iv_film, "field 'ivFilm'");
    target.ivFilm = finder.castView(view, R.id.iv_film, "field 'ivFilm'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_activity_flag, "field 'tvActivityFlag'");
    target.tvActivityFlag = finder.castView(view, R.id.tv_activity_flag, "field 'tvActivityFlag'");
    view = finder.findRequiredView(source, R.id.tv_show_date, "field 'tvShowDate'");
    target.tvShowDate = finder.castView(view, R.id.tv_show_date, "field 'tvShowDate'");
    view = finder.findRequiredView(source, R.id.layout_show_date, "field 'layoutShowDate'");
    target.layoutShowDate = finder.castView(view, R.id.layout_show_date, "field 'layoutShowDate'");
    view = finder.findRequiredView(source, R.id.rb_film_rating, "field 'rbFilmRating'");
    target.rbFilmRating = finder.castView(view, R.id.rb_film_rating, "field 'rbFilmRating'");
    view = finder.findRequiredView(source, R.id.tv_rating, "field 'tvRating'");
    target.tvRating = finder.castView(view, R.id.tv_rating, "field 'tvRating'");
    view = finder.findRequiredView(source, R.id.layout_rating, "field 'layoutRating'");
    target.layoutRating = finder.castView(view, R.id.layout_rating, "field 'layoutRating'");
    view = finder.findRequiredView(source, R.id.layout_film_info, "field 'layoutFilmInfo'");
    target.layoutFilmInfo = finder.castView(view, R.id.layout_film_info, "field 'layoutFilmInfo'");
    view = finder.findRequiredView(source, R.id.tv_buy_ticket, "field 'tvBuyTicket'");
    target.tvBuyTicket = finder.castView(view, R.id.tv_buy_ticket, "field 'tvBuyTicket'");
    // This description names both the field and the method because this one view supplies the
    // field and also receives the click handler.
    view = finder.findRequiredView(source, R.id.layout_buy_ticket, "field 'layoutBuyTicket' and method 'onClickBtnBuyTicket'");
    target.layoutBuyTicket = finder.castView(view, R.id.layout_buy_ticket, "field 'layoutBuyTicket'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // The final target captured here is the holder bound at this time. Its current position,
          // not the one at bind time, decides which row is reported.
          target.onClickBtnBuyTicket(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_activity_flag, "field 'layoutActivityFlag'");
    target.layoutActivityFlag = finder.castView(view, R.id.layout_activity_flag, "field 'layoutActivityFlag'");
    view = finder.findRequiredView(source, R.id.tv_actor, "field 'tvActor'");
    target.tvActor = finder.castView(view, R.id.tv_actor, "field 'tvActor'");
    view = finder.findRequiredView(source, R.id.layout_actor, "field 'layoutActor'");
    target.layoutActor = finder.castView(view, R.id.layout_actor, "field 'layoutActor'");
    view = finder.findRequiredView(source, R.id.tv_directors, "field 'tvDirectors'");
    target.tvDirectors = finder.castView(view, R.id.tv_directors, "field 'tvDirectors'");
    view = finder.findRequiredView(source, R.id.layout_directors, "field 'layoutDirectors'");
    target.layoutDirectors = finder.castView(view, R.id.layout_directors, "field 'layoutDirectors'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
    target.layoutComment = finder.castView(view, R.id.layout_comment, "field 'layoutComment'");
    view = finder.findRequiredView(source, R.id.layout_film_name_version, "field 'layoutFilmNameVersion'");
    target.layoutFilmNameVersion = finder.castView(view, R.id.layout_film_name_version, "field 'layoutFilmNameVersion'");
  }

  /**
   * Clears each field set in bind, so the holder stops referring to the row's views. The click
   * listener installed on layout_buy_ticket is not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvFilmNameVersion = null;
    target.ivFilm = null;
    target.tvComment = null;
    target.tvActivityFlag = null;
    target.tvShowDate = null;
    target.layoutShowDate = null;
    target.rbFilmRating = null;
    target.tvRating = null;
    target.layoutRating = null;
    target.layoutFilmInfo = null;
    target.tvBuyTicket = null;
    target.layoutBuyTicket = null;
    target.layoutActivityFlag = null;
    target.tvActor = null;
    target.layoutActor = null;
    target.tvDirectors = null;
    target.layoutDirectors = null;
    target.layoutComment = null;
    target.layoutFilmNameVersion = null;
  }
}
