/*
 * Wires the detail screen's views to ActivityDetailActivity's fields and click handlers. bind
 * finds each view by id in source through the finder, casts it to the field's type and stores it
 * on the target. Three of the views also get click listeners that call back into the target.
 * unbind clears the same thirteen fields afterwards. bind must run before the activity touches any
 * of these fields, and ActivityDetailActivity.onCreate does this by calling ButterKnife.bind
 * before initViews.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // findRequiredView throws an exception naming the quoted field and method when the id is
        // absent. A layout that lacks a bound view therefore fails at bind time rather than later.
        View backButton = (View)finder.findRequiredView(source, R.id.btn_header_left, "field 'btnHeaderLeft' and method 'onClickBackBtn'");
        // The same View instance is both stored in the field and given the listener, so the lookup
        // happens only once.
        target.btnHeaderLeft = ((IconfontTextView)finder.castView(backButton, R.id.btn_header_left, "field 'btnHeaderLeft'"));
        backButton.setOnClickListener(new BackClickListener(this, target));
        target.tvHeaderName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'"), R.id.tv_header_name, "field 'tvHeaderName'"));
        target.btnHeaderRight = ((IconfontTextView)finder.castView((View)finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'"), R.id.btn_header_right, "field 'btnHeaderRight'"));
        // lineHeaderBottom is declared as a plain View, so no cast check is needed.
        target.lineHeaderBottom = ((View)finder.findRequiredView(source, R.id.line_header_bottom, "field 'lineHeaderBottom'"));
        target.tvActivityInfoHeader = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_activity_info_header, "field 'tvActivityInfoHeader'"), R.id.tv_activity_info_header, "field 'tvActivityInfoHeader'"));
        target.tvActivityInfo = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_activity_info, "field 'tvActivityInfo'"), R.id.tv_activity_info, "field 'tvActivityInfo'"));
        target.layoutActivityInfo = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_activity_info, "field 'layoutActivityInfo'"), R.id.layout_activity_info, "field 'layoutActivityInfo'"));
        View cardButton = (View)finder.findRequiredView(source, R.id.tv_apply_or_bind_card, "field 'tvApplyOrBindCard' and method 'onClickCardBtn'");
        target.tvApplyOrBindCard = ((Button)finder.castView(cardButton, R.id.tv_apply_or_bind_card, "field 'tvApplyOrBindCard'"));
        cardButton.setOnClickListener(new CardClickListener(this, target));
        target.layoutApplyBindCard = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_apply_bind_card, "field 'layoutApplyBindCard'"), R.id.layout_apply_bind_card, "field 'layoutApplyBindCard'"));
        target.ifrErrorImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ifr_error_img, "field 'ifrErrorImg'"), R.id.ifr_error_img, "field 'ifrErrorImg'"));
        target.ifrErrorMessage = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.ifr_error_message, "field 'ifrErrorMessage'"), R.id.ifr_error_message, "field 'ifrErrorMessage'"));
        View refreshButton = (View)finder.findRequiredView(source, R.id.ifr_refresh_bt, "field 'ifrRefreshBt' and method 'onClickRefreshBtn'");
        target.ifrRefreshBt = ((Button)finder.castView(refreshButton, R.id.ifr_refresh_bt, "field 'ifrRefreshBt'"));
        // Refresh uses ButterKnife's debouncing listener directly. After a click it ignores
        // further taps until the main thread has run the re-enable it posts, so one tap starts one
        // reload.
        refreshButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRefreshBtn();
            }
        });
        target.ifrRefreshLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'"), R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'"));
    }

    @Override
    public void unbind(T target)
    {
        // Only the field references are cleared; the listeners set in bind stay on the views.
        target.btnHeaderLeft = null;
        target.tvHeaderName = null;
        target.btnHeaderRight = null;
        target.lineHeaderBottom = null;
        target.tvActivityInfoHeader = null;
        target.tvActivityInfo = null;
        target.layoutActivityInfo = null;
        target.tvApplyOrBindCard = null;
        target.layoutApplyBindCard = null;
        target.ifrErrorImg = null;
        target.ifrErrorMessage = null;
        target.ifrRefreshBt = null;
        target.ifrRefreshLayout = null;
    }
}
