/*
 * Fills a gallery holder's image and activity-tag fields from a row view on bind and nulls them on
 * unbind. Each lookup uses findRequiredView then castView, so a missing or mistyped id throws an
 * error naming the field.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Binds the ViewHolder fields by id in a gallery_item_film_show row; every id is required.
 */
public class FilmShowGalleryAdapter$ViewHolder$$ViewBinder<T extends FilmShowGalleryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.film_gallery_item_image, "field 'filmGalleryItemImage'");
    target.filmGalleryItemImage = finder.castView(view, R.id.film_gallery_item_image, "field 'filmGalleryItemImage'");
    view = finder.findRequiredView(source, R.id.layout_activity_tag, "field 'layoutActivityTag'");
    target.layoutActivityTag = finder.castView(view, R.id.layout_activity_tag, "field 'layoutActivityTag'");
  }

  /**
   * After this the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.filmGalleryItemImage = null;
    target.layoutActivityTag = null;
  }
}
