/*
 * Shows the details of one activity record chosen on an earlier screen and offers a button to
 * apply for or bind a member card at the chosen cinema. onCreate reads the selected activity and
 * cinema from the intent extras and sets the header. It then asks ActivityService for the detail,
 * tagged with this instance's hashCode, and onDestroy cancels that tag. updateCardAndInfo fills
 * the card button and info block from activityDetail. showError hides both and shows a refresh
 * panel whose button repeats the request. The card button opens the apply or bind screen by class
 * name.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.ActivityDetailVo;
import com.quanonix.ticket.app.presenter.vModel.ActivitySimpleVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.remote.ActivityServiceImpl;
import com.quanonix.ticket.biz.service.ActivityService;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

public class ActivityDetailActivity extends TicketBaseActivity
{

	  @Bind(R.id.tv_apply_or_bind_card)
	  Button tvApplyOrBindCard;
	  @Bind(R.id.layout_apply_bind_card)
	  RelativeLayout layoutApplyBindCard;
	  @Bind(R.id.layout_activity_info)
	  LinearLayout layoutActivityInfo;
	  @Bind(R.id.tv_activity_info)
	  TextView tvActivityInfo;
	  @Bind(R.id.tv_activity_info_header)
	  TextView tvActivityInfoHeader;
	  @Bind(R.id.line_header_bottom)
	  View lineHeaderBottom;
	  @Bind(R.id.tv_header_name)
	  TextView tvHeaderName;
	  @Bind(R.id.btn_header_left)
	  IconfontTextView btnHeaderLeft;
	  @Bind(R.id.btn_header_right)
	  IconfontTextView btnHeaderRight;
	  @Bind(R.id.ifr_error_img)
	  ImageView ifrErrorImg;
	  @Bind(R.id.ifr_error_message)
	  TextView ifrErrorMessage;
	  @Bind(R.id.ifr_refresh_bt)
	  Button ifrRefreshBt;
	  @Bind(R.id.ifr_refresh_layout)
	  LinearLayout ifrRefreshLayout;
	  /**
	   * Null until a detail is stored; updateCardAndInfo and onClickCardBtn both check it with
	   * isEmpty before use.
	   */
	  ActivityDetailVo activityDetail;
	  /**
	   * Loaded in initViews and used as the error text by both loadActivityDetail and
	   * updateCardAndInfo, so initViews must run before either.
	   */
	  String noDataMessage;
	  private ActivityService activityService;
	  /**
	   * Both come from intent extras and stay null when the intent has no extras or lacks the key,
	   * which is why later code checks them with isEmpty.
	   */
	  private ActivitySimpleVo activitySimple;
	  private CinemaVo cinemaVo;

	  @Override
	  protected void onCreate(Bundle savedInstanceState)
	  {
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.activity_activity_detail);
		    // Binding must come before initViews, which reads btnHeaderRight and tvHeaderName.
		    ButterKnife.bind(this);
		    Bundle extras = getIntent().getExtras();
		    if (extras != null)
		    {
			      this.activitySimple = ((ActivitySimpleVo)extras.getSerializable(IntentKeys.SELECT_ACTIVITY));
			      this.cinemaVo = ((CinemaVo)extras.getSerializable(IntentKeys.SELECT_CINEMA));
			    }
		    // The service is obtained before loadActivityDetail, which calls it. onDestroy also
		    // needs it to cancel the request.
		    this.activityService = ((ActivityService)ShawshankServiceManager.getSafeShawshankService(ActivityService.class.getName(), ActivityServiceImpl.class.getName()));
		    initViews();
		    loadActivityDetail();
		  }

	  private void initViews()
	  {
		    this.btnHeaderRight.setVisibility(View.INVISIBLE);
		    if (!CommonUtils.getInstance().isEmpty(this.activitySimple))
		      this.tvHeaderName.setText(this.activitySimple.getActivityName());
		    this.noDataMessage = getResources().getString(R.string.no_found_activity_detail);
		  }

	  @OnClick({2131559061})
	  public void onClickBackBtn()
	  {
		    super.onBackPressed();
		  }

	  @OnClick({2131558527})
	  public void onClickCardBtn()
	  {
		    // Apply is checked before bind, so when the detail allows both, the tap opens
		    // MemberCardApplyActivity. With neither flag set nothing happens, which matches the
		    // button that updateCardAndInfo disables.
		    if (!CommonUtils.getInstance().isEmpty(this.activityDetail))
		    {
			      if (this.activityDetail.isShowApplyCardBtn())
			      {
				        Bundle bundle = new Bundle();
				        // startSkipActivity reads the target class from this key, and the cinema
				        // travels to the opened screen in the same bundle.
				        bundle.putString("skipClassName", MemberCardApplyActivity.class.getName());
				        bundle.putSerializable(IntentKeys.SELECT_CINEMA, this.cinemaVo);
				        startSkipActivity(bundle);
				      }
			      else if (this.activityDetail.isShowBindCardBtn())
			      {
				        Bundle bundle = new Bundle();
				        bundle.putString("skipClassName", MemberCardBindActivity.class.getName());
				        bundle.putSerializable(IntentKeys.SELECT_CINEMA, this.cinemaVo);
				        startSkipActivity(bundle);
				      }
			    }
		  }

	  public void startSkipActivity(Bundle bundle)
	  {
		    Intent intent = new Intent();
		    // The class name is resolved within this app's package. The whole bundle, including
		    // skipClassName, becomes the new intent's extras.
		    intent.setClassName(this, bundle.getString("skipClassName"));
		    intent.putExtras(bundle);
		    startActivity(intent);
		  }

	  @OnClick({2131559038})
	  public void onClickRefreshBtn()
	  {
		    loadActivityDetail();
		  }

	  private void loadActivityDetail()
	  {
		    // Without an activity id there is nothing to request, so the error panel is shown at
		    // once and no service call is made.
		    if ((CommonUtils.getInstance().isEmpty(this.activitySimple)) || (CommonUtils.getInstance().isEmpty(this.activitySimple.getActivityId())))
		    {
			      showError(new Exception(this.noDataMessage), false);
			      return;
			    }
		    // The cinema link id is optional: it stays null when no cinema was passed or the
		    // cinema's id is empty.
		    String cinemaLinkId = null;
		    if ((!CommonUtils.getInstance().isEmpty(this.cinemaVo)) && (!CommonUtils.getInstance().isEmpty(this.cinemaVo.getCinemaLinkId())))
		      cinemaLinkId = this.cinemaVo.getCinemaLinkId();
		    // hashCode() tags the request so that onDestroy can cancel it with the same value.
		    this.activityService.getActivityDetail(hashCode(), this.activitySimple.getActivityId(), cinemaLinkId, new ActivityDetailCallback(this));
		  }

	  /**
	   * Expects activityDetail to be set. The card layout is always shown. When
	   * neither flag is set, the button stays visible but disabled.
	   */
	  final void updateCardAndInfo()
	  {
		    if (!CommonUtils.getInstance().isEmpty(this.activityDetail))
		    {
			      // Both flags are tested first, because checking either one first would show the
			      // single-action text when both actions are allowed. For example, apply true and
			      // bind false reach the second branch and show the apply text.
			      if ((this.activityDetail.isShowApplyCardBtn()) && (this.activityDetail.isShowBindCardBtn()))
			      {
				        this.layoutApplyBindCard.setVisibility(View.VISIBLE);
				        this.tvApplyOrBindCard.setText(getResources().getString(R.string.apply_or_bind_card));
				      }
			      else if (this.activityDetail.isShowApplyCardBtn())
			      {
				        this.layoutApplyBindCard.setVisibility(View.VISIBLE);
				        this.tvApplyOrBindCard.setText(getResources().getString(R.string.apply_member_card_text));
				      }
			      else if (this.activityDetail.isShowBindCardBtn())
			      {
				        this.layoutApplyBindCard.setVisibility(View.VISIBLE);
				        this.tvApplyOrBindCard.setText(getResources().getString(R.string.bind_member_card_text));
				      }
			      else
			      {
				        this.layoutApplyBindCard.setVisibility(View.VISIBLE);
				        this.tvApplyOrBindCard.setText(getResources().getString(R.string.go_to_cinema_open_card));
				        this.tvApplyOrBindCard.setEnabled(false);
				      }
			      // The info block stays if either the tag or the description exists. A missing
			      // one keeps the layout's default text. If both are missing, the block is removed.
			      if ((!CommonUtils.getInstance().isEmpty(this.activityDetail.getActivityTag())) || (!CommonUtils.getInstance().isEmpty(this.activityDetail.getDescription())))
			      {
				        if (!CommonUtils.getInstance().isEmpty(this.activityDetail.getActivityTag()))
				          this.tvActivityInfoHeader.setText(this.activityDetail.getActivityTag());
				        if (!CommonUtils.getInstance().isEmpty(this.activityDetail.getDescription()))
				          this.tvActivityInfo.setText(this.activityDetail.getDescription());
				      }
			      else
			      {
				        this.layoutActivityInfo.setVisibility(View.GONE);
				      }
			    }
		    else
		    {
			      showError(new Exception(this.noDataMessage), false);
			    }
		  }

	  @Override
	  protected void onDestroy()
	  {
		    super.onDestroy();
		    DialogHelper.getInstance().dismissLoading();
		    // Cancels any outstanding request made under the same hashCode tag used in
		    // loadActivityDetail.
		    this.activityService.cancel(hashCode());
		  }

	  public void showError(Throwable e, boolean pullToRefresh)
	  {
		    // Both content blocks are hidden so that only the refresh panel, with its message and
		    // retry button, is visible.
		    this.layoutActivityInfo.setVisibility(View.GONE);
		    this.layoutApplyBindCard.setVisibility(View.GONE);
		    this.ifrRefreshLayout.setVisibility(View.VISIBLE);
		    // Concatenating with an empty string gives a String even when getMessage returns null;
		    // in that case the text reads null.
		    this.ifrErrorMessage.setText("" + e.getMessage());
		    this.ifrRefreshBt.setVisibility(View.VISIBLE);
		  }
}
