package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * Binds a photo of the cinema detail's strip (item_cinema_still) and routes its taps to the holder.
 */
public class CinemaDetailActivity$ViewHolder$$ViewBinder<T extends CinemaDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cinema_still_image, "field 'ivStill' and method 'onClickStillItem'");
    target.ivStill = finder.castView(view, R.id.cinema_still_image, "field 'ivStill'");
    view.setOnClickListener(new StillItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.ivStill = null;
  }
}
