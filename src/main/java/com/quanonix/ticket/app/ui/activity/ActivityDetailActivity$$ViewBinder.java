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

/**
 * findRequiredView throws if the layout lacks any of these ids, and the description string appears
 * in that error.
 */
public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
    {
        // The back, card and refresh views also get click listeners, routed to onClickBackBtn,
        // onClickCardBtn and onClickRefreshBtn.
        View localView2 = (View)paramFinder.findRequiredView(paramObject, R.id.btn_header_left, "field 'btnHeaderLeft' and method 'onClickBackBtn'");
        paramT.btnHeaderLeft = ((IconfontTextView)paramFinder.castView(localView2, R.id.btn_header_left, "field 'btnHeaderLeft'"));
        localView2.setOnClickListener(new BackClickListener(this, paramT));
        paramT.tvHeaderName = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_header_name, "field 'tvHeaderName'"), R.id.tv_header_name, "field 'tvHeaderName'"));
        paramT.btnHeaderRight = ((IconfontTextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.btn_header_right, "field 'btnHeaderRight'"), R.id.btn_header_right, "field 'btnHeaderRight'"));
        // No cast is needed because the field is a plain View.
        paramT.lineHeaderBottom = ((View)paramFinder.findRequiredView(paramObject, R.id.line_header_bottom, "field 'lineHeaderBottom'"));
        paramT.tvActivityInfoHeader = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_activity_info_header, "field 'tvActivityInfoHeader'"), R.id.tv_activity_info_header, "field 'tvActivityInfoHeader'"));
        paramT.tvActivityInfo = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_activity_info, "field 'tvActivityInfo'"), R.id.tv_activity_info, "field 'tvActivityInfo'"));
        paramT.layoutActivityInfo = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.layout_activity_info, "field 'layoutActivityInfo'"), R.id.layout_activity_info, "field 'layoutActivityInfo'"));
        // This view is kept in a local so that the same instance receives both the field and the
        // click listener.
        View localView1 = (View)paramFinder.findRequiredView(paramObject, R.id.tv_apply_or_bind_card, "field 'tvApplyOrBindCard' and method 'onClickCardBtn'");
        paramT.tvApplyOrBindCard = ((Button)paramFinder.castView(localView1, R.id.tv_apply_or_bind_card, "field 'tvApplyOrBindCard'"));
        localView1.setOnClickListener(new CardClickListener(this, paramT));
        paramT.layoutApplyBindCard = ((RelativeLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.layout_apply_bind_card, "field 'layoutApplyBindCard'"), R.id.layout_apply_bind_card, "field 'layoutApplyBindCard'"));
        paramT.ifrErrorImg = ((ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ifr_error_img, "field 'ifrErrorImg'"), R.id.ifr_error_img, "field 'ifrErrorImg'"));
        paramT.ifrErrorMessage = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ifr_error_message, "field 'ifrErrorMessage'"), R.id.ifr_error_message, "field 'ifrErrorMessage'"));
        View localView3 = (View)paramFinder.findRequiredView(paramObject, R.id.ifr_refresh_bt, "field 'ifrRefreshBt' and method 'onClickRefreshBtn'");
        paramT.ifrRefreshBt = ((Button)paramFinder.castView(localView3, R.id.ifr_refresh_bt, "field 'ifrRefreshBt'"));
        localView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                paramT.onClickRefreshBtn();
            }
        });
        paramT.ifrRefreshLayout = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'"), R.id.ifr_refresh_layout, "field 'ifrRefreshLayout'"));
    }

    /**
     * Only the field references are cleared. Click listeners stay set on the views.
     */
    @Override
    public void unbind(T paramT)
    {
        paramT.btnHeaderLeft = null;
        paramT.tvHeaderName = null;
        paramT.btnHeaderRight = null;
        paramT.lineHeaderBottom = null;
        paramT.tvActivityInfoHeader = null;
        paramT.tvActivityInfo = null;
        paramT.layoutActivityInfo = null;
        paramT.tvApplyOrBindCard = null;
        paramT.layoutApplyBindCard = null;
        paramT.ifrErrorImg = null;
        paramT.ifrErrorMessage = null;
        paramT.ifrRefreshBt = null;
        paramT.ifrRefreshLayout = null;
    }
}
