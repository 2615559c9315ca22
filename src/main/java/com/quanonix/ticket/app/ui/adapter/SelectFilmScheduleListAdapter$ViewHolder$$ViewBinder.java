/*
 * Connects a film-schedule row holder to the views of its inflated row. bind looks up fourteen
 * views by resource id in the source, casts each one to the type of the matching holder field and
 * stores it there. It also attaches click listeners to the buy-ticket layout and the
 * schedule-content layout. unbind clears the same fourteen fields. The holder's constructor calls
 * ButterKnife.bind, which runs bind, so every field is filled before getView first touches the
 * holder.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

public class SelectFilmScheduleListAdapter$ViewHolder$$ViewBinder<T extends SelectFilmScheduleListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is absent from the layout, or the view is not of the
   * field's type, ButterKnife throws an exception that quotes the description string. A layout
   * change that drops or retypes one of these views therefore fails when the row is bound, not
   * later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_schedule_time, "field 'icScheduleTime'");
    target.icScheduleTime = finder.castView(view, R.id.ic_schedule_time, "field 'icScheduleTime'");
    view = finder.findRequiredView(source, R.id.layout_schedule_head, "field 'layoutScheduleHead'");
    target.layoutScheduleHead = finder.castView(view, R.id.layout_schedule_head, "field 'layoutScheduleHead'");
    view = finder.findRequiredView(source, R.id.tv_schedule_begin_time, "field 'tvScheduleBeginTime'");
    target.tvScheduleBeginTime = finder.castView(view, R.id.tv_schedule_begin_time, "field 'tvScheduleBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_schedule_end_time, "field 'tvScheduleEndTime'");
    target.tvScheduleEndTime = finder.castView(view, R.id.tv_schedule_end_time, "field 'tvScheduleEndTime'");
    view = finder.findRequiredView(source, R.id.tv_schedule_language, "field 'tvScheduleLanguage'");
    target.tvScheduleLanguage = finder.castView(view, R.id.tv_schedule_language, "field 'tvScheduleLanguage'");
    view = finder.findRequiredView(source, R.id.tv_schedule_vision, "field 'tvScheduleVision'");
    target.tvScheduleVision = finder.castView(view, R.id.tv_schedule_vision, "field 'tvScheduleVision'");
    view = finder.findRequiredView(source, R.id.sfsi_film_language_vision, "field 'sfsiFilmLanguageVision'");
    target.sfsiFilmLanguageVision = finder.castView(view, R.id.sfsi_film_language_vision, "field 'sfsiFilmLanguageVision'");
    view = finder.findRequiredView(source, R.id.tv_schedule_hall_name, "field 'tvScheduleHallName'");
    target.tvScheduleHallName = finder.castView(view, R.id.tv_schedule_hall_name, "field 'tvScheduleHallName'");
    view = finder.findRequiredView(source, R.id.tv_schedule_price, "field 'tvSchedulePrice'");
    target.tvSchedulePrice = finder.castView(view, R.id.tv_schedule_price, "field 'tvSchedulePrice'");
    view = finder.findRequiredView(source, R.id.tv_schedule_special_tag, "field 'tvScheduleSpecialTag'");
    target.tvScheduleSpecialTag = finder.castView(view, R.id.tv_schedule_special_tag, "field 'tvScheduleSpecialTag'");
    // The description names both a field and a click method because this view has two roles. The
    // same view object is stored in the field first and then given a listener built from this
    // binder and the target holder.
    view = finder.findRequiredView(source, R.id.layout_buy_ticket, "field 'layoutBuyTicket' and method 'onClickBtnBuyTicket'");
    target.layoutBuyTicket = finder.castView(view, R.id.layout_buy_ticket, "field 'layoutBuyTicket'");
    view.setOnClickListener(
      new BuyTicketClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.layout_ic_schedule, "field 'layoutIcSchedule'");
    target.layoutIcSchedule = finder.castView(view, R.id.layout_ic_schedule, "field 'layoutIcSchedule'");
    view = finder.findRequiredView(source, R.id.tv_buy_ticket, "field 'tvBuyTicket'");
    target.tvBuyTicket = finder.castView(view, R.id.tv_buy_ticket, "field 'tvBuyTicket'");
    // The content area is also both a field and a click target, and its listener is a different
    // class from the buy-ticket one.
    view = finder.findRequiredView(source, R.id.layout_schedule_content, "field 'layoutScheduleContent' and method 'onClickBtnBuyTicket'");
    target.layoutScheduleContent = finder.castView(view, R.id.layout_schedule_content, "field 'layoutScheduleContent'");
    view.setOnClickListener(
      new ScheduleContentClickListener(this, target)
    );
  }

  /**
   * Nulls every field that bind set, so the holder no longer references the row's views; the click
   * listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.icScheduleTime = null;
    target.layoutScheduleHead = null;
    target.tvScheduleBeginTime = null;
    target.tvScheduleEndTime = null;
    target.tvScheduleLanguage = null;
    target.tvScheduleVision = null;
    target.sfsiFilmLanguageVision = null;
    target.tvScheduleHallName = null;
    target.tvSchedulePrice = null;
    target.tvScheduleSpecialTag = null;
    target.layoutBuyTicket = null;
    target.layoutIcSchedule = null;
    target.tvBuyTicket = null;
    target.layoutScheduleContent = null;
  }
}
