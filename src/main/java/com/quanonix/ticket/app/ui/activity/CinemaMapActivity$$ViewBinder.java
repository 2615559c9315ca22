/*
 * Binds the cinema place screen's header and text views onto CinemaMapActivity. Only the back
 * button takes a click, and it goes to onClickBackBtn through CinemaMapBackClickListener. Unbind
 * clears the five fields.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Binds the fields of activity_cinema_map by id (every id is required); back goes to onClickBackBtn.
 */
public class CinemaMapActivity$$ViewBinder<T extends CinemaMapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw, and the quoted text names the field for that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is looked up once, cast for its field and then given its listener.
    view = finder.findRequiredView(source, R.id.btn_header_left, "field 'btnHeaderLeft' and method 'onClickBackBtn'");
    target.btnHeaderLeft = finder.castView(view, R.id.btn_header_left, "field 'btnHeaderLeft'");
    view.setOnClickListener(new CinemaMapBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'");
    target.tvHeaderName = finder.castView(view, R.id.tv_header_name, "field 'tvHeaderName'");
    view = finder.findRequiredView(source, R.id.cm_cinema_name, "field 'tvCinemaName'");
    target.tvCinemaName = finder.castView(view, R.id.cm_cinema_name, "field 'tvCinemaName'");
    view = finder.findRequiredView(source, R.id.cm_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.cm_address, "field 'tvAddress'");
    // The coordinates get a TextView of their own, because this screen has no map.
    view = finder.findRequiredView(source, R.id.cm_coordinates, "field 'tvCoordinates'");
    target.tvCoordinates = finder.castView(view, R.id.cm_coordinates, "field 'tvCoordinates'");
  }

  /**
   * Only fields are cleared here; the back button's listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.btnHeaderLeft = null;
    target.tvHeaderName = null;
    target.tvCinemaName = null;
    target.tvAddress = null;
    target.tvCoordinates = null;
  }
}
