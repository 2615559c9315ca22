/*
 * Connects a ConfirmOrderActivity to its inflated layout. bind looks up each required view by
 * resource id in the given source, casts it to the type of the matching activity field and stores
 * it there. It also attaches click listeners, each built with this binder and the target. unbind
 * reverses only the field half of that work, by setting every field that bind assigned back to
 * null.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

/**
 * T is bounded by ConfirmOrderActivity so that bind and unbind can write that class's
 * package-private view fields directly, which works because the binder sits in the same package.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched; with ButterKnife.bind(this) that is the activity itself.
   * Every lookup here is required, so a view missing from the layout makes findRequiredView fail.
   * The quoted string is the description used in that failure, so it should keep naming the field
   * or method it serves.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed before the next assignment
    // overwrites it, so the lookups are independent of one another.
    View view;
    view = finder.findRequiredView(source, R.id.ihb_tv_name, "field 'titleNameTv'");
    // castView converts the view to the declared type of the field it is assigned to, inferred
    // from the assignment. If the layout puts a different widget class under this id, binding
    // fails here instead of later inside the activity.
    target.titleNameTv = finder.castView(view, R.id.ihb_tv_name, "field 'titleNameTv'");
    view = finder.findRequiredView(source, R.id.times, "field 'timesTv'");
    target.timesTv = finder.castView(view, R.id.times, "field 'timesTv'");
    view = finder.findRequiredView(source, R.id.itml_film_name_tv, "field 'filmNameTv'");
    target.filmNameTv = finder.castView(view, R.id.itml_film_name_tv, "field 'filmNameTv'");
    view = finder.findRequiredView(source, R.id.itml_ticket_count_tv, "field 'ticketCountTv'");
    target.ticketCountTv = finder.castView(view, R.id.itml_ticket_count_tv, "field 'ticketCountTv'");
    view = finder.findRequiredView(source, R.id.itml_cinema_name_tv, "field 'cinemaNameTv'");
    target.cinemaNameTv = finder.castView(view, R.id.itml_cinema_name_tv, "field 'cinemaNameTv'");
    view = finder.findRequiredView(source, R.id.itml_show_date_tv, "field 'showDateTv'");
    target.showDateTv = finder.castView(view, R.id.itml_show_date_tv, "field 'showDateTv'");
    view = finder.findRequiredView(source, R.id.itml_language_and_vision_tv, "field 'languageAndVisionTv'");
    target.languageAndVisionTv = finder.castView(view, R.id.itml_language_and_vision_tv, "field 'languageAndVisionTv'");
    view = finder.findRequiredView(source, R.id.itml_seat_tv, "field 'seatTv'");
    target.seatTv = finder.castView(view, R.id.itml_seat_tv, "field 'seatTv'");
    view = finder.findRequiredView(source, R.id.aco_fav_tv, "field 'favTv'");
    target.favTv = finder.castView(view, R.id.aco_fav_tv, "field 'favTv'");
    view = finder.findRequiredView(source, R.id.aco_select_fav_type_tv, "field 'selectFavTypeTv'");
    target.selectFavTypeTv = finder.castView(view, R.id.aco_select_fav_type_tv, "field 'selectFavTypeTv'");
    view = finder.findRequiredView(source, R.id.aco_pay_method, "field 'payToolTv'");
    target.payToolTv = finder.castView(view, R.id.aco_pay_method, "field 'payToolTv'");
    view = finder.findRequiredView(source, R.id.aco_ticket_fee_tv, "field 'ticketFeeTv'");
    target.ticketFeeTv = finder.castView(view, R.id.aco_ticket_fee_tv, "field 'ticketFeeTv'");
    view = finder.findRequiredView(source, R.id.aco_ticket_price_tv, "field 'ticketPriceTv'");
    target.ticketPriceTv = finder.castView(view, R.id.aco_ticket_price_tv, "field 'ticketPriceTv'");
    view = finder.findRequiredView(source, R.id.aco_good_fee_tv, "field 'goodFeeTv'");
    target.goodFeeTv = finder.castView(view, R.id.aco_good_fee_tv, "field 'goodFeeTv'");
    view = finder.findRequiredView(source, R.id.aco_good_price_tv, "field 'goodPriceTv'");
    target.goodPriceTv = finder.castView(view, R.id.aco_good_price_tv, "field 'goodPriceTv'");
    view = finder.findRequiredView(source, R.id.aco_good_layout, "field 'goodLayout'");
    target.goodLayout = finder.castView(view, R.id.aco_good_layout, "field 'goodLayout'");
    view = finder.findRequiredView(source, R.id.aco_fav_discount_tv, "field 'favDiscountTv'");
    target.favDiscountTv = finder.castView(view, R.id.aco_fav_discount_tv, "field 'favDiscountTv'");
    view = finder.findRequiredView(source, R.id.aco_fav_discount_layout, "field 'favDiscountLayout'");
    target.favDiscountLayout = finder.castView(view, R.id.aco_fav_discount_layout, "field 'favDiscountLayout'");
    view = finder.findRequiredView(source, R.id.aco_vou_tv, "field 'vouTv'");
    target.vouTv = finder.castView(view, R.id.aco_vou_tv, "field 'vouTv'");
    view = finder.findRequiredView(source, R.id.aco_vou_message_tv, "field 'vouMessageTv'");
    target.vouMessageTv = finder.castView(view, R.id.aco_vou_message_tv, "field 'vouMessageTv'");
    view = finder.findRequiredView(source, R.id.aco_vou_reduce_price_tv, "field 'vouReducePriceTv'");
    target.vouReducePriceTv = finder.castView(view, R.id.aco_vou_reduce_price_tv, "field 'vouReducePriceTv'");
    view = finder.findRequiredView(source, R.id.ibntkl_buy_attention_detail_tv, "field 'buyAttentionDetailTv'");
    target.buyAttentionDetailTv = finder.castView(view, R.id.ibntkl_buy_attention_detail_tv, "field 'buyAttentionDetailTv'");
    view = finder.findRequiredView(source, R.id.aco_attention_message_layout, "field 'attentionMessageLayout'");
    target.attentionMessageLayout = finder.castView(view, R.id.aco_attention_message_layout, "field 'attentionMessageLayout'");
    view = finder.findRequiredView(source, R.id.aco_phone_modify_tv, "field 'phoneModifyTv'");
    target.phoneModifyTv = finder.castView(view, R.id.aco_phone_modify_tv, "field 'phoneModifyTv'");
    view = finder.findRequiredView(source, R.id.aco_show_detail_arrow_image, "field 'showDetailArrowImage'");
    // The arrow field is an IconfontTextView, so the layout must use that class under this id for
    // the cast to succeed.
    target.showDetailArrowImage = finder.castView(view, R.id.aco_show_detail_arrow_image, "field 'showDetailArrowImage'");
    view = finder.findRequiredView(source, R.id.aco_total_tv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.aco_total_tv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.aco_pay_layout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.aco_pay_layout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.aco_timeLay, "field 'timeLay'");
    target.timeLay = finder.castView(view, R.id.aco_timeLay, "field 'timeLay'");
    view = finder.findRequiredView(source, R.id.aco_refund_message, "field 'refundText'");
    target.refundText = finder.castView(view, R.id.aco_refund_message, "field 'refundText'");
    view = finder.findRequiredView(source, R.id.aco_refund_icon, "field 'refundIcon'");
    target.refundIcon = finder.castView(view, R.id.aco_refund_icon, "field 'refundIcon'");
    // payDetailView is the sliding detail panel; the activity reads its visibility to decide
    // whether the panel counts as open or closed.
    view = finder.findRequiredView(source, R.id.aco_detail_dialog_layout, "field 'payDetailView'");
    target.payDetailView = finder.castView(view, R.id.aco_detail_dialog_layout, "field 'payDetailView'");
    // aco_dark_view is the one id that gets both a stored field and a click listener. Its field is
    // a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.aco_dark_view, "field 'darkView' and method 'onClickDarkView'");
    target.darkView = view;
    // The listener is created with this binder and the target, which ties the click handling to
    // this particular activity instance.
    view.setOnClickListener(new ConfirmOrderDarkViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ihttb_right, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.ihttb_right, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.ihttb_tv_name, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.ihttb_tv_name, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ppdd_fee_tv, "field 'ppddFeeTv'");
    target.ppddFeeTv = finder.castView(view, R.id.ppdd_fee_tv, "field 'ppddFeeTv'");
    view = finder.findRequiredView(source, R.id.ppdd_fee_layout, "field 'ppddFeeLayout'");
    target.ppddFeeLayout = finder.castView(view, R.id.ppdd_fee_layout, "field 'ppddFeeLayout'");
    view = finder.findRequiredView(source, R.id.ppdd_ticket_content_layout, "field 'ppddTicketContentLayout'");
    target.ppddTicketContentLayout = finder.castView(view, R.id.ppdd_ticket_content_layout, "field 'ppddTicketContentLayout'");
    // Both detail lists are cast to ListView; the activity sets adapters on them and measures them
    // when the detail panel opens.
    view = finder.findRequiredView(source, R.id.ppdd_ticket_list, "field 'ppddTicketList'");
    target.ppddTicketList = finder.castView(view, R.id.ppdd_ticket_list, "field 'ppddTicketList'");
    view = finder.findRequiredView(source, R.id.ppdd_good_list, "field 'ppddGoodList'");
    target.ppddGoodList = finder.castView(view, R.id.ppdd_good_list, "field 'ppddGoodList'");
    view = finder.findRequiredView(source, R.id.ppdd_good_fee_tv, "field 'ppddGoodFeeTv'");
    target.ppddGoodFeeTv = finder.castView(view, R.id.ppdd_good_fee_tv, "field 'ppddGoodFeeTv'");
    view = finder.findRequiredView(source, R.id.ppdd_good_fee_layout, "field 'ppddGoodFeeLayout'");
    target.ppddGoodFeeLayout = finder.castView(view, R.id.ppdd_good_fee_layout, "field 'ppddGoodFeeLayout'");
    view = finder.findRequiredView(source, R.id.ppdd_good_content_layout, "field 'ppddGoodContentLayout'");
    target.ppddGoodContentLayout = finder.castView(view, R.id.ppdd_good_content_layout, "field 'ppddGoodContentLayout'");
    view = finder.findRequiredView(source, R.id.ppdd_line, "field 'line'");
    // Like darkView, the divider is kept as a plain View, so no cast is applied.
    target.line = view;
    // From here on, views are found only so that click listeners can be attached. None of them is
    // stored on the target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.aco_select_fav_layout, "method 'onClickSelectPrivilege'");
    view.setOnClickListener(new ConfirmOrderPrivilegeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aco_select_pay_layout, "method 'onClickSelectPayMethod'");
    view.setOnClickListener(new ConfirmOrderPayMethodClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ihb_bt_back, "method 'onClickBack'");
    view.setOnClickListener(new ConfirmOrderBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aco_ensure_bt, "method 'onClickEnsureBt'");
    view.setOnClickListener(new ConfirmOrderEnsureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aco_edit_phone_layout, "method 'onClickEditPhone'");
    view.setOnClickListener(new ConfirmOrderEditPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aco_show_detail_layout, "method 'onClickShowOrderDetail'");
    view.setOnClickListener(new ConfirmOrderDetailClickListener(this, target));
  }

  /**
   * Clears each field that bind assigns, in the same order, so the activity no longer holds
   * references to the views. Click listeners set in bind stay on their views; only the field
   * references are dropped.
   */
  @Override public void unbind(T target) {
    target.titleNameTv = null;
    target.timesTv = null;
    target.filmNameTv = null;
    target.ticketCountTv = null;
    target.cinemaNameTv = null;
    target.showDateTv = null;
    target.languageAndVisionTv = null;
    target.seatTv = null;
    target.favTv = null;
    target.selectFavTypeTv = null;
    target.payToolTv = null;
    target.ticketFeeTv = null;
    target.ticketPriceTv = null;
    target.goodFeeTv = null;
    target.goodPriceTv = null;
    target.goodLayout = null;
    target.favDiscountTv = null;
    target.favDiscountLayout = null;
    target.vouTv = null;
    target.vouMessageTv = null;
    target.vouReducePriceTv = null;
    target.buyAttentionDetailTv = null;
    target.attentionMessageLayout = null;
    target.phoneModifyTv = null;
    target.showDetailArrowImage = null;
    target.totalTv = null;
    target.payLayout = null;
    target.timeLay = null;
    target.refundText = null;
    target.refundIcon = null;
    target.payDetailView = null;
    target.darkView = null;
    target.rightText = null;
    target.titleTv = null;
    target.ppddFeeTv = null;
    target.ppddFeeLayout = null;
    target.ppddTicketContentLayout = null;
    target.ppddTicketList = null;
    target.ppddGoodList = null;
    target.ppddGoodFeeTv = null;
    target.ppddGoodFeeLayout = null;
    target.ppddGoodContentLayout = null;
    target.line = null;
  }
}
