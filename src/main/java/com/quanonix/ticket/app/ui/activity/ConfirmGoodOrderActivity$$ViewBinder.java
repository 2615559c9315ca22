/*
 * Connects ConfirmGoodOrderActivity's annotated fields and click handlers to the views of its
 * inflated layout, in the form ButterKnife's ViewBinder expects. bind looks up each required view
 * by resource id on the given source, casts it to the field's declared type and stores it on the
 * target. Four views also get click listeners built from this binder and the target. unbind only
 * nulls the stored fields, so bind must run after the layout is set, and unbind after the activity
 * is done with its views.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

/**
 * Generic in T, so the same binder serves ConfirmGoodOrderActivity or any subclass of it, writing
 * its package-visible fields directly.
 */
public class ConfirmGoodOrderActivity$$ViewBinder<T extends ConfirmGoodOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the given description if the id is absent from source,
     * and castView fails if the view is not of the cast type. A layout change that drops or
     * retypes one of these views therefore shows up here at bind time rather than later as a null.
     * The back and edit-phone views are looked up only to attach listeners and are never stored in
     * fields.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ihbTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ihb_tv_name, "field 'ihbTvName'"), R.id.ihb_tv_name, "field 'ihbTvName'");
        target.igmlGoodNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.igml_good_name_tv, "field 'igmlGoodNameTv'"), R.id.igml_good_name_tv, "field 'igmlGoodNameTv'");
        target.igmlGoodCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.igml_good_count_tv, "field 'igmlGoodCountTv'"), R.id.igml_good_count_tv, "field 'igmlGoodCountTv'");
        target.igmlCinemaNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.igml_cinema_name_tv, "field 'igmlCinemaNameTv'"), R.id.igml_cinema_name_tv, "field 'igmlCinemaNameTv'");
        target.igmlGoodList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.igml_good_list, "field 'igmlGoodList'"), R.id.igml_good_list, "field 'igmlGoodList'");
        target.acgoPayMethod = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acgo_pay_method, "field 'acgoPayMethod'"), R.id.acgo_pay_method, "field 'acgoPayMethod'");
        // The pay-method row is looked up once and used twice: it is stored as acgoSelectPayLayout
        // and given a click listener. That is why the description names both the field and the
        // handler.
        View view2 = (View) finder.findRequiredView(source, R.id.acgo_select_pay_layout, "field 'acgoSelectPayLayout' and method 'onClickPayToolLayout'");
        target.acgoSelectPayLayout = (RelativeLayout) finder.castView(view2, R.id.acgo_select_pay_layout, "field 'acgoSelectPayLayout'");
        view2.setOnClickListener(new ConfirmGoodOrderPayToolClickListener(this, target));
        target.acgoGoodFeeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acgo_good_fee_tv, "field 'acgoGoodFeeTv'"), R.id.acgo_good_fee_tv, "field 'acgoGoodFeeTv'");
        target.acgoGoodPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acgo_good_price_tv, "field 'acgoGoodPriceTv'"), R.id.acgo_good_price_tv, "field 'acgoGoodPriceTv'");
        target.goodDetailLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.acgo_good_layout, "field 'goodDetailLayout'"), R.id.acgo_good_layout, "field 'goodDetailLayout'");
        target.acgoFavDiscountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acgo_fav_discount_tv, "field 'acgoFavDiscountTv'"), R.id.acgo_fav_discount_tv, "field 'acgoFavDiscountTv'");
        target.acgoFavDiscountLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.acgo_fav_discount_layout, "field 'acgoFavDiscountLayout'"), R.id.acgo_fav_discount_layout, "field 'acgoFavDiscountLayout'");
        target.attentionMessageLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.acgo_attention_message_layout, "field 'attentionMessageLayout'"), R.id.acgo_attention_message_layout, "field 'attentionMessageLayout'");
        target.ibntklBuyAttentionDetailTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ibntkl_buy_attention_detail_tv, "field 'ibntklBuyAttentionDetailTv'"), R.id.ibntkl_buy_attention_detail_tv, "field 'ibntklBuyAttentionDetailTv'");
        target.cantRefundTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acgo_refund_message, "field 'cantRefundTv'"), R.id.acgo_refund_message, "field 'cantRefundTv'");
        target.acgoPhoneModifyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acgo_phone_modify_tv, "field 'acgoPhoneModifyTv'"), R.id.acgo_phone_modify_tv, "field 'acgoPhoneModifyTv'");
        target.acgoTotalTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acgo_total_tv, "field 'acgoTotalTv'"), R.id.acgo_total_tv, "field 'acgoTotalTv'");
        // Same pattern as the pay-method row: the ensure button becomes acgoEnsureBt and also
        // receives its click listener from the single lookup.
        View view3 = (View) finder.findRequiredView(source, R.id.acgo_ensure_bt, "field 'acgoEnsureBt' and method 'onClickEnsure'");
        target.acgoEnsureBt = (Button) finder.castView(view3, R.id.acgo_ensure_bt, "field 'acgoEnsureBt'");
        view3.setOnClickListener(new ConfirmGoodOrderEnsureClickListener(this, target));
        target.refundIcon = (IconfontTextView) finder.castView((View) finder.findRequiredView(source, R.id.acgo_refund_icon, "field 'refundIcon'"), R.id.acgo_refund_icon, "field 'refundIcon'");
        ((View) finder.findRequiredView(source, R.id.ihb_bt_back, "method 'onClickBack'")).setOnClickListener(new ConfirmGoodOrderBackClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.acgo_edit_phone_layout, "method 'onClickShowEidtPhone'")).setOnClickListener(new ConfirmGoodOrderEditPhoneClickListener(this, target));
    }

    /**
     * Clears each field that bind assigned, in the same order. The back and edit-phone views never
     * had fields, so there is nothing to clear for them, and the listeners set in bind are not
     * touched here.
     */
    @Override
    public void unbind(T target) {
        target.ihbTvName = null;
        target.igmlGoodNameTv = null;
        target.igmlGoodCountTv = null;
        target.igmlCinemaNameTv = null;
        target.igmlGoodList = null;
        target.acgoPayMethod = null;
        target.acgoSelectPayLayout = null;
        target.acgoGoodFeeTv = null;
        target.acgoGoodPriceTv = null;
        target.goodDetailLayout = null;
        target.acgoFavDiscountTv = null;
        target.acgoFavDiscountLayout = null;
        target.attentionMessageLayout = null;
        target.ibntklBuyAttentionDetailTv = null;
        target.cantRefundTv = null;
        target.acgoPhoneModifyTv = null;
        target.acgoTotalTv = null;
        target.acgoEnsureBt = null;
        target.refundIcon = null;
    }
}
