/*
 * Fills a grid holder's single image field from a row view on bind and nulls it on unbind. A
 * missing id or a view of the wrong type throws an error that names the field.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Binds the ViewHolder fields by id in a grid_item_film_still row; every id is required.
 */
public class FilmStillsGridAdapter$ViewHolder$$ViewBinder<T extends FilmStillsGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.film_grid_item_image, "field 'filmGridItemImage'");
    target.filmGridItemImage = finder.castView(view, R.id.film_grid_item_image, "field 'filmGridItemImage'");
  }

  @Override public void unbind(T target) {
    target.filmGridItemImage = null;
  }
}
