/*
 * Runs the order confirmation screen. It binds its views, forwards user actions to a presenter,
 * and implements the view interface through which ticket details, prices, privileges, coupons, pay
 * tools, the countdown and navigation are pushed into the screen. The interface methods fill text
 * views, toggle visibility and enabled states, open dialogs or start other activities. Adapters
 * and dialogs are kept in fields so later calls refresh them in place, and onPause and onDestroy
 * dismiss them. A payment detail panel slides up over a dark overlay and is tracked through
 * payDetailView's visibility and the animating flag. A countdown shared through
 * CountdownTimer.instance is bound here and cancelled before leaving for success, order detail or
 * back; when it finishes, the presenter is sent back to seat selection.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.BasePresenter;
import com.quanonix.ticket.app.presenter.confirmorder.ConfirmOrderPresenter;
import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.helper.PayDisplayUtils;
import com.quanonix.ticket.app.presenter.vInterface.ConfirmOrderVInterface;
import com.quanonix.ticket.app.presenter.vModel.CouponVo;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.app.presenter.vModel.TicketInfoVo;
import com.quanonix.ticket.app.ui.adapter.CouponAdapter;
import com.quanonix.ticket.app.ui.adapter.GoodItemAdapter;
import com.quanonix.ticket.app.ui.adapter.PayToolAdapter;
import com.quanonix.ticket.app.ui.adapter.PrivilegeAdapter;
import com.quanonix.ticket.app.ui.adapter.TicketItemAdapter;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogActions;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.app.ui.widget.dialog.VoucherCallback;
import com.quanonix.ticket.biz.model.PrivilegeMo;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.widget.CountdownTimer;
import com.quanonix.ticket.common.widget.OrderLoadCallback;

import java.util.HashSet;
import java.util.List;

public class ConfirmOrderActivity extends TicketBaseActivity implements ConfirmOrderVInterface,OrderLoadCallback {

  private PayToolAdapter payToolAdapter;
  private PrivilegeAdapter privilegeAdapter;
  private TicketItemAdapter ticketAdapter;
  private GoodItemAdapter goodAdapter;
  private CouponAdapter couponAdapter;
  /**
   * Half the screen height in pixels, set in initPresenter. It is both the travel distance of the
   * slide animations and the maximum height of the detail panel; for example, a 1920-pixel-tall
   * display gives 960.
   */
  private int slideDistance;

  /**
   * Kept so each dialog can be dismissed in onPause or onDestroy. The pay tool and privilege
   * dialogs are also dismissed and rebuilt every time their selector opens.
   */
  private Dialog payToolDialog;
  private Dialog privilegeDialog;
  private Dialog seatTimeoutDialog;
  private Dialog rechargeDialog;
  private Dialog couponDialog;

  /**
   * Created once in initListeners and passed to every dialog built later, so each rebuilt dialog
   * reports to the same handlers.
   */
  private DialogActions payToolDialogListener;
  private DialogActions privilegeDialogListener;
  private ConfirmCallback rechargeDialogListener;
  private VoucherCallback voucherCallback;

  /**
   * Built in initAnimations: the fade pair drives darkView and the slide pair drives
   * payDetailView, and each animation has a listener that holds this activity.
   */
  private Animation fadeInAnim;
  private Animation fadeOutAnim;
  private TranslateAnimation slideUpAnim;
  private TranslateAnimation slideDownAnim;

  /**
   * These fields are package-private so the binder in this package can assign them.
   * ButterKnife.bind in onCreate fills them, and unbind sets them back to null.
   */
  @Bind(R.id.ihb_tv_name)
  TextView titleNameTv;
  @Bind(R.id.itml_film_name_tv)
  TextView filmNameTv;
  @Bind(R.id.itml_ticket_count_tv)
  TextView ticketCountTv;
  @Bind(R.id.times)
  TextView timesTv;
  @Bind(R.id.itml_cinema_name_tv)
  TextView cinemaNameTv;
  @Bind(R.id.itml_show_date_tv)
  TextView showDateTv;
  @Bind(R.id.itml_language_and_vision_tv)
  TextView languageAndVisionTv;
  @Bind(R.id.itml_seat_tv)
  TextView seatTv;
  @Bind(R.id.aco_fav_tv)
  TextView favTv;
  @Bind(R.id.aco_select_fav_type_tv)
  TextView selectFavTypeTv;
  @Bind(R.id.aco_pay_method)
  TextView payToolTv;
  @Bind(R.id.aco_ticket_fee_tv)
  TextView ticketFeeTv;
  @Bind(R.id.aco_ticket_price_tv)
  TextView ticketPriceTv;
  @Bind(R.id.aco_good_fee_tv)
  TextView goodFeeTv;
  @Bind(R.id.aco_good_price_tv)
  TextView goodPriceTv;
  @Bind(R.id.aco_good_layout)
  LinearLayout goodLayout;

  @Bind(R.id.aco_fav_discount_tv)
  TextView favDiscountTv;
  @Bind(R.id.aco_fav_discount_layout)
  LinearLayout favDiscountLayout;

  @Bind(R.id.aco_vou_tv)
  TextView vouTv;
  @Bind(R.id.aco_vou_message_tv)
  TextView vouMessageTv;
  @Bind(R.id.aco_vou_reduce_price_tv)
  TextView vouReducePriceTv;

  @Bind(R.id.ibntkl_buy_attention_detail_tv)
  TextView buyAttentionDetailTv;
  @Bind(R.id.aco_attention_message_layout)
  ViewGroup attentionMessageLayout;
  @Bind(R.id.aco_phone_modify_tv)
  TextView phoneModifyTv;
  @Bind(R.id.aco_show_detail_arrow_image)
  IconfontTextView showDetailArrowImage;
  @Bind(R.id.aco_total_tv)
  TextView totalTv;
  @Bind(R.id.aco_pay_layout)
  LinearLayout payLayout;
  @Bind(R.id.aco_timeLay)
  ViewGroup timeLay;

  @Bind(R.id.aco_refund_message)
  TextView refundText;
  @Bind(R.id.aco_refund_icon)
  IconfontTextView refundIcon;

  @Bind(R.id.aco_detail_dialog_layout)
  ViewGroup payDetailView;

  @Bind(R.id.aco_dark_view)
  View darkView;

  @Bind(R.id.ihttb_right)
  TextView rightText;
  @Bind(R.id.ihttb_tv_name)
  TextView titleTv;
  @Bind(R.id.ppdd_fee_tv)
  TextView ppddFeeTv;
  @Bind(R.id.ppdd_fee_layout)
  LinearLayout ppddFeeLayout;
  @Bind(R.id.ppdd_ticket_content_layout)
  LinearLayout ppddTicketContentLayout;
  @Bind(R.id.ppdd_ticket_list)
  ListView ppddTicketList;
  @Bind(R.id.ppdd_good_list)
  ListView ppddGoodList;
  @Bind(R.id.ppdd_good_fee_tv)
  TextView ppddGoodFeeTv;
  @Bind(R.id.ppdd_good_fee_layout)
  LinearLayout ppddGoodFeeLayout;
  @Bind(R.id.ppdd_good_content_layout)
  LinearLayout ppddGoodContentLayout;
  @Bind(R.id.ppdd_line)
  View line;

  /**
   * Request codes passed to startActivityForResult. onActivityResult uses them to tell a phone
   * edit result from a scan result, so the two values must stay distinct.
   */
  final int requestCodePhone = 100;
  final int requestCodeScan = 101;
  /**
   * Created in initPresenter only while it is still null; every click and lifecycle hook below is
   * forwarded to it.
   */
  BasePresenter presenter;
  /**
   * True while a hide of the detail panel is in progress. The click handlers check it so repeated
   * taps do not restart the slide-down, and reopening the panel through onClickShowOrderDetail
   * clears it.
   */
  private boolean animating = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_confirm_order);
    // Must follow setContentView, because the binder searches the inflated layout and any missing
    // view makes binding fail.
    ButterKnife.bind(this);
    initListeners();
    initTitle();
    initPresenter(savedInstanceState, getIntent());
    // Runs after initPresenter because the slide animations read slideDistance when they are
    // constructed. Created earlier, they would capture 0 and never move the panel.
    initAnimations();
  }

  private void initAnimations(){
    fadeInAnim =
        AnimationUtils.loadAnimation(this, R.anim.alpha_show_half_second);
    fadeInAnim.setAnimationListener(new ConfirmOrderDarkViewShowAnimationListener(this));
    fadeOutAnim =
        AnimationUtils.loadAnimation(this, R.anim.alpha_hide_half_second);
    fadeOutAnim.setAnimationListener(new ConfirmOrderDarkViewHideAnimationListener (this));

    slideUpAnim =
        new TranslateAnimation(0, 0, slideDistance, 0);
    slideUpAnim.setDuration(300);
    slideUpAnim.setAnimationListener(new ConfirmOrderPayDetailShowAnimationListener(this));

    slideDownAnim =
        new TranslateAnimation(0, 0, 0, slideDistance);
    slideDownAnim.setDuration(300);
    slideDownAnim.setAnimationListener(new ConfirmOrderPayDetailHideAnimationListener(this));

  }

  private void initListeners() {
    payToolDialogListener = new ConfirmOrderPayToolDialogCallback(this);
    privilegeDialogListener = new ConfirmOrderPrivilegeDialogCallback(this);
    rechargeDialogListener = new ConfirmOrderRechargeDialogListener(this);
    this.voucherCallback = new ConfirmOrderVoucherCallback(this);
  }

  private void initTitle() {
    titleNameTv.setText(getString(R.string.ensure_order));
  }

  private void initPresenter(Bundle savedInstanceState, Intent intent) {
    // the detail panel slides over half of the screen height
    slideDistance = CommonUtils.getInstance().getDisplayMetrics(this).heightPixels / 2;
    // An existing presenter is reused rather than replaced. attach receives this view, the saved
    // state and the launching intent.
    if (presenter == null) {
      presenter = new ConfirmOrderPresenter();
    }
    presenter.attach(this, savedInstanceState, intent);
  }

  @OnClick(R.id.aco_select_fav_layout)
  public void onClickSelectPrivilege() {
    presenter.openPrivilegeSelector();
  }

  @OnClick(R.id.aco_select_pay_layout)
  public void onClickSelectPayMethod() {
    presenter.openPayToolSelector();
  }

  @OnClick(R.id.ihb_bt_back)
  public void onClickBack() {
    presenter.onBackPressed();
  }

  @OnClick(R.id.aco_ensure_bt)
  public void onClickEnsureBt() {
    presenter.submitOrder();
  }

  @OnClick(R.id.aco_edit_phone_layout)
  public void onClickEditPhone() {
    presenter.goEditPhoneNum();
  }

  @OnClick(R.id.aco_show_detail_layout)
  public void onClickShowOrderDetail() {
    // GONE means the panel is closed, so the arrow icon is switched and the presenter is asked for
    // the detail. Any other visibility counts as open and starts a hide, unless a hide is already
    // running.
    if (payDetailView.getVisibility() == View.GONE) {
      showDetailArrowImage.setText(getString(R.string.iconf_xiangxiajiantou));
      presenter.showOrderDetail();
      animating = false;
    } else {
      if (!animating) {
        animating = true;
        hideOrderDetail();
      }
    }
  }

  /**
   * Tapping the dark overlay closes the panel the same way, with the same guard against starting a
   * second hide.
   */
  @OnClick(R.id.aco_dark_view)
  public void onClickDarkView() {
    if (!animating) {
      animating = true;
      hideOrderDetail();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  protected void onDestroy() {
    // Open loading and selector dialogs are dismissed before the window goes away, and the
    // presenter is told to exit before super.onDestroy runs.
    DialogHelper.getInstance().dismissLoading();
    CommonUtils.getInstance().dismissDialog(payToolDialog);
    CommonUtils.getInstance().dismissDialog(privilegeDialog);
    presenter.onExit(false);
    payToolAdapter = null;
    privilegeAdapter = null;
    payToolDialog = null;
    privilegeAdapter = null;
    super.onDestroy();
  }

  @Override
  public void updateTimeLeft(long timeLeft) {
    timeLay.setVisibility(View.VISIBLE) ;
    // CountdownTimer.instance is static and outlives this activity. init runs only when no
    // instance exists, so a later call keeps the existing timer and just rebinds it to timesTv
    // with the new timeLeft.
    if(CountdownTimer.instance == null)
      CountdownTimer.init(timeLeft);
    CountdownTimer.instance.bindView(timesTv,this,timeLeft);
  }

  @Override
  public void updateTicketInfo(TicketInfoVo vo) {
    // Each field below is written only when its value is non-empty, so missing data leaves
    // whatever text the view already shows.
    DialogHelper.getInstance().dismissLoading();
    if (vo != null) {
      if (!CommonUtils.getInstance().isEmpty(vo.getFilmName())) {
        filmNameTv.setText(vo.getFilmName());
      }
      if (vo.getTicketCount() > 0) {
        // For example, a count of 3 shows "x3", while zero or a negative count keeps the old text.
        ticketCountTv.setText("x" + vo.getTicketCount());
      }
      // Cinema and hall are joined with one space. "A" and "B" give "A B", only a hall gives "B",
      // and only a cinema gives "A " with a trailing space. With neither, the view is cleared,
      // because this text is always set.
      String cinemaName = "";
      if(!CommonUtils.getInstance().isEmpty(vo.getCinemaName())){
        cinemaName = vo.getCinemaName() + " ";
      }
      if(!CommonUtils.getInstance().isEmpty(vo.getHallName()))
        cinemaName += vo.getHallName();
      cinemaNameTv.setText(cinemaName);
      if (!CommonUtils.getInstance().isEmpty(vo.getShowTime())) {
        showDateTv.setText(
            PayDisplayUtils.formatDateTime(vo.getShowTime()));
      }
      // Both language and vision must be present; if only one is, the view is left unchanged.
      if(!CommonUtils.getInstance().isEmpty(vo.getLanguage()) && !CommonUtils.getInstance().isEmpty(vo.getVision())){
        languageAndVisionTv.setText(PayDisplayUtils.formatBracketed(vo.getLanguage(), vo.getVision()));
      }
      if(!CommonUtils.getInstance().isEmpty(vo.getSeatText())){
        seatTv.setText(vo.getSeatText());
      }
    }
  }

  @Override
  public void updatePrivilegeItem(String favText, String detailText, boolean containCouponPrivilege, int couponCount, int couponLimit) {
    if (favText != null) {
      // COUPON_VOUCHER is a marker rather than display text. It becomes the select_coupon string
      // with couponCount put in place of {0}; for example, a count of 2 puts "2" there.
      if ("COUPON_VOUCHER".equals(favText)) {
        selectFavTypeTv.setText(getString(R.string.select_coupon).replace("{0}", String.valueOf(couponCount)));
      } else {
        selectFavTypeTv.setText(favText);
      }
      if (!CommonUtils.getInstance().isEmpty(detailText)) {
        favTv.setVisibility(View.VISIBLE);
        favTv.setText(detailText);
      } else {
        favTv.setVisibility(View.GONE);
      }
    } else {
      // A null favText means no privilege applies, so the detail line is hidden and the
      // not_join_activity text is shown instead.
      favTv.setVisibility(View.GONE);
      selectFavTypeTv.setText(getString(R.string.not_join_activity));
    }
  }

  @Override
  public void updatePayToolItem(String payType, int state) {
    // EMPTY hides the pay row. Otherwise CAN_REVISE enables the row, CANT_REVISE disables it, and
    // any other value keeps the current enabled state; in all three cases the row is shown.
    if (EMPTY == state) {
      payLayout.setVisibility(View.GONE);
    } else {
      if (CAN_REVISE == state) {
        payLayout.setEnabled(true);
      } else if (CANT_REVISE == state) {
        payLayout.setEnabled(false);
      }
      payLayout.setVisibility(View.VISIBLE);
      // A null payType shows the select_pay_tool prompt. COUPON_VOUCHER is again a marker and maps
      // to the vou string; any other value is shown as given.
      if (payType != null) {
        if ("COUPON_VOUCHER".equals(payType)) {
          payToolTv.setText(getString(R.string.vou));
        } else {
          payToolTv.setText(payType);
        }
      } else {
        payToolTv.setText(getString(R.string.select_pay_tool));
      }
    }
  }

  @Override
  public void updateTicketPrice(String price, int consumeTimes, String serverPrice, int pointDiscount, int payType, int state) {
    // EMPTY only clears both texts and leaves their visibility as it was.
    if (EMPTY == state) {
      ticketPriceTv.setText("");
      ticketFeeTv.setText("");
    } else {
      // The fee note appears only when serverPrice parses to more than 0. For example, "1500"
      // shows "(" + has_fee + description + ")", while "0" hides the line.
      if (NumberFormatter.getInstance().parseIntOrDefault(serverPrice) <= 0) {
        ticketFeeTv.setVisibility(View.GONE);
      } else {
        ticketFeeTv.setVisibility(View.VISIBLE);
        ticketFeeTv.setText(
            "(" + getString(R.string.has_fee) + MemberCardHelper.getInstance().getPayDescription(this, serverPrice, consumeTimes,
                pointDiscount, payType) + ")");
      }
      setPriceText(this.ticketPriceTv, price, consumeTimes, pointDiscount, payType, false);
    }
  }

  @Override
  public void updateGoodsPrice(String price, int consumeTimes, String serverPrice, int pointDiscount, int payType, int state) {
    // Only CAN_REVISE shows the goods row with its fee note, and any other state hides it. The
    // price below is still written even when the row is hidden.
    if (CAN_REVISE == state) {
      goodLayout.setVisibility(View.VISIBLE);
      goodFeeTv.setText("(" + getString(R.string.has_fee) + MemberCardHelper.getInstance()
          .getPayDescription(this, serverPrice, consumeTimes, pointDiscount, payType) + ")");
    } else {
      goodLayout.setVisibility(View.GONE);
    }
    setPriceText(goodPriceTv, price, consumeTimes, pointDiscount, payType, false);
  }

  @Override
  public void updateDiscountPrice(String price, int consumeTimes, int pointDiscount, int payType, int state) {
    // CAN_REVISE shows the discount as a negative amount and EMPTY hides the row. Any other state
    // leaves both visibility and text unchanged.
    if (CAN_REVISE == state) {
      favDiscountLayout.setVisibility(View.VISIBLE);
      setPriceText(favDiscountTv, price, consumeTimes, pointDiscount, payType, true);
    } else if (EMPTY == state) {
      favDiscountLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void updateVoucherPrice(String price, int consumeTimes, int pointDiscount, int payType, int state) {
    // CAN_REVISE shows the reduction and hides the message; EMPTY does the opposite and disables
    // vouTv. Any other state changes nothing.
    if (CAN_REVISE == state) {
      vouReducePriceTv.setVisibility(View.VISIBLE);
      vouMessageTv.setVisibility(View.GONE);
      vouTv.setEnabled(true);
      setPriceText(vouReducePriceTv, price, consumeTimes, pointDiscount, payType, true);
    } else if (EMPTY == state) {
      vouReducePriceTv.setVisibility(View.GONE);
      vouMessageTv.setVisibility(View.VISIBLE);
      vouTv.setEnabled(false);
    }
  }

  /**
   * Formats price with MemberCardHelper using the consume times, point discount and pay type. When
   * sub is true a minus is prefixed, so description D becomes "-D"; this form is used for discount
   * and voucher reductions.
   */
  private void setPriceText(TextView priceTextView, String price, int consumeTimes, int pointDiscount, int payType, boolean sub){
    if(sub){
      priceTextView.setText("-" + MemberCardHelper.getInstance().getPayDescription(this, price, consumeTimes,
              pointDiscount, payType));
    } else{
      priceTextView.setText(MemberCardHelper.getInstance().getPayDescription(this, price, consumeTimes,
              pointDiscount, payType));
    }
  }

  @Override
  public void updateAttentionBuyDetail(String attentionDetail, boolean showAttention) {
    // This method only ever shows the notice; passing false leaves the layout and its text as they
    // were.
    if (showAttention) {
      attentionMessageLayout.setVisibility(View.VISIBLE);
      buyAttentionDetailTv.setText(attentionDetail);
    }
  }

  @Override
  public void updatePhoneNum(String phone) {
    // An empty phone number shows the input_phone prompt instead.
    if (!CommonUtils.getInstance().isEmpty(phone)) {
      phoneModifyTv.setText(phone);
    } else {
      phoneModifyTv.setText(getString(R.string.input_phone));
    }
  }

  @Override
  public void goEditPhoneNumView() {
    Intent intent = new Intent();
    intent.setClass(ConfirmOrderActivity.this, ModifyPhoneActivity.class);
    // The result comes back in onActivityResult under requestCodePhone, where its "phone" extra is
    // handed to the presenter.
    startActivityForResult(intent, requestCodePhone);
  }

  @Override
  public void updateTotalPrice(String price, int consumeTimes, int pointDiscount, int payType, int state) {
    setPriceText(totalTv, price, consumeTimes, pointDiscount, payType, false);
  }

  @Override
  public void showOrderDetail(PrivilegeMo privilegeMo, int consumeTimes, int pointDiscount,int payType,
              String certCode, int state) {
    showDetailPanel(privilegeMo,consumeTimes,pointDiscount,payType);
  }

  @Override
  public void showPrivilegeSelector(List<PrivilegeMo> userPrivileges, int selectedPrivilegeIndex,
                                    boolean showCouponTab, List<CouponVo> couponVos, HashSet<String> selectedCoupons) {
    // Any open privilege dialog is dismissed and dropped first, so only one is ever shown, and a
    // new dialog is built on every call.
    if (privilegeDialog != null) {
      privilegeDialog.dismiss();
      privilegeDialog = null;
    }
    // The adapter is created once and refreshed in place on later calls.
    if (privilegeAdapter == null) {
      privilegeAdapter = new PrivilegeAdapter(this, userPrivileges);
    } else {
      privilegeAdapter.setPrivileges(userPrivileges);
      privilegeAdapter.notifyDataSetChanged();
    }
    String title;
    // Coupon data is refreshed only when the coupon tab is shown. Without that tab, couponAdapter
    // is passed as it stands, which is null if coupons were never loaded.
    if (showCouponTab) {
      refreshCouponAdapter(couponVos, selectedCoupons);
      title = getString(R.string.select_privilege_and_coupon);
    } else {
      title = getString(R.string.select_privilege);
    }
    privilegeDialog = DialogHelper.getInstance().buildPayFavDialog(this, title, true, true, showCouponTab,
        selectedPrivilegeIndex, null, privilegeAdapter,couponAdapter, -1, privilegeDialogListener,voucherCallback,R.style.dialog_left_window_anim);
    // The dialog is shown only when the builder actually returns one.
    if (privilegeDialog != null) {
      privilegeDialog.show();
    }
  }

  @Override
  public void goMemberCardRechargeView(Bundle bundle) {
    Intent reCall = new Intent();
    reCall.setClass(ConfirmOrderActivity.this, MemberCardRecharegeActivity.class);
    reCall.putExtras(bundle);
    startActivity(reCall);
  }

  @Override
  public void showPayToolSelector(String totalPrice, int consumeTimes, int pointDiscount, int payType,List<PayToolVo> payTools, int selectedPayToolIndex) {
    if (payToolDialog != null) {
      payToolDialog.dismiss();
      payToolDialog = null;
    }
    // The adapter receives the list, selection and total before the dialog is built around it. The
    // dialog header is that same total passed through getPayDescription.
    updatePayToolAdapter(payTools, totalPrice, selectedPayToolIndex);
    payToolDialog = DialogHelper.getInstance().showPayFavDialog(this, getString(R.string.select_pay_tool), true, false,
        MemberCardHelper.getInstance().getPayDescription(this, totalPrice, consumeTimes, pointDiscount, payType), payToolAdapter,
        -1, payToolDialogListener,R.style.dialog_left_window_anim);
    if (payToolDialog != null) {
      payToolDialog.show();
    }
  }

  /**
   * Creates the adapter on first use. Later calls only set the list, selection and total, without
   * calling notifyDataSetChanged.
   */
  private void updatePayToolAdapter(List<PayToolVo> payTools, String totalPrice, int selectedPayToolIndex) {
    if (payToolAdapter == null) {
      payToolAdapter = new PayToolAdapter(this, payTools, totalPrice, selectedPayToolIndex);
    } else {
      payToolAdapter.setPayTools(payTools);
      payToolAdapter.setSelectedIndex(selectedPayToolIndex);
      payToolAdapter.setTotalPrice(totalPrice);
    }
  }

  @Override
  public void refreshPayToolSelect(int index) {
    // Does nothing until the pay tool selector has created its adapter.
    if (payToolAdapter != null) {
      payToolAdapter.setSelectedIndex(index);
      payToolAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showCanRefund(boolean enable) {
    if (!enable) {
      refundText.setText(getString(R.string.cant_refund));
      refundIcon.setEnabled(false);
    } else {
      refundText.setText(getString(R.string.can_refund));
      refundIcon.setEnabled(true);
    }
  }

  @Override
  public void cancelLoading() {
    DialogHelper.getInstance().dismissLoading();
  }

  @Override
  public void updateCouponAdapter(List<CouponVo> couponVos, HashSet<String> selectedCoupons) {
    DialogHelper.getInstance().dismissLoading();
    refreshCouponAdapter(couponVos, selectedCoupons);
  }

  private void refreshCouponAdapter(List<CouponVo> couponVos, HashSet<String> selectedCoupons) {
    // Shared by showPrivilegeSelector and updateCouponAdapter. The first call creates the adapter;
    // later calls replace its coupons and selection and then notify it.
    if (couponAdapter == null) {
      couponAdapter = new CouponAdapter(this, couponVos, selectedCoupons);
    } else {
      couponAdapter.setCouponsAndSelection(couponVos, selectedCoupons);
      couponAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void tooMuchCoupon() {
    CommonUtils.getInstance().showToast(this, getString(R.string.select_too_much_coupon));
  }

  @Override
  public void showGetCouponLoading() {
    DialogHelper.getInstance().showLoading(this, getString(R.string.get_coupon), false);
  }

  @Override
  public void getCouponFail(String errorMsg) {
    DialogHelper.getInstance().dismissLoading();
    if (!CommonUtils.getInstance().isEmpty(errorMsg)) {
      CommonUtils.getInstance().showToast(this, errorMsg);
    } else{
      CommonUtils.getInstance().showToast(this, getString(R.string.get_coupon_fail));
    }
  }

  @Override
  public void gotoScan(Bundle bundle) {
    Intent intent = new Intent();
    intent.setClass(this, BarcodeActivity.class);
    intent.putExtras(bundle);
    // The result returns under requestCodeScan, and the whole result intent is passed to the
    // presenter's updateCouponsFromIntent.
    startActivityForResult(intent, requestCodeScan);
  }

  @Override
  public void selectNotEnoughCoupon(int couponLimit) {
    // The dialog is built only on the first call and then reused, so its message keeps the
    // couponLimit from that first call.
    if(couponDialog == null){
      couponDialog = DialogHelper.getInstance().showSwitchDialog(this,
          getString(R.string.coupon_tips).replace("{0}", String.valueOf(couponLimit)),
          getString(R.string.i_know), null, null);
    }
    couponDialog.show();
  }

  @Override
  public void hasCouponCode() {
    CommonUtils.getInstance().showToast(this, getString(R.string.has_coupon));
  }

  @Override
  public void couponIsEmpty() {
    CommonUtils.getInstance().showToast(this, getString(R.string.empty_coupon));
  }

  @Override
  public void gotoSelectSeatActivity(Bundle bundle) {
    // A new timeout dialog is built on each call. The listener holds the bundle for navigation,
    // and the field lets onPause dismiss the dialog.
    seatTimeoutDialog = DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.lock_seat_timeout),
        getString(R.string.i_know), null, new ConfirmOrderSeatNavigationListener(this,bundle), false);
    seatTimeoutDialog.show();
  }

  @Override
  public void showPayLoadingDialog() {
    String ordering = getString(R.string.ordering);
    DialogHelper.getInstance().showLoading(this, ordering, false,false);
  }

  @Override
  public void loginCancel(Bundle bundle) {
    Intent selectShow = new Intent();
    selectShow.setClass(ConfirmOrderActivity.this, SelectFilmShowActivity.class);
    // With FLAG_ACTIVITY_CLEAR_TOP, if SelectFilmShowActivity is already in the task, every
    // activity above it, this one included, is finished and it is brought to the front.
    selectShow.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    selectShow.putExtras(bundle);
    startActivity(selectShow);
  }

  @Override
  public void gotoBind(Bundle bundle) {
    Intent memberCardBind = new Intent();
    memberCardBind.setClass(ConfirmOrderActivity.this, MemberCardBindActivity.class);
    memberCardBind.putExtras(bundle);
    startActivity(memberCardBind);
  }

  @Override
  public void changePayMethod() {
    String titleStr = getString(R.string.cant_recharge);
    // Shares rechargeDialogListener and the rechargeDialog field with notEnoughMoney, and each
    // call replaces the field with a new dialog.
    rechargeDialog = DialogHelper.getInstance().showSwitchDialog(this, titleStr,
        getString(R.string.i_know), null, rechargeDialogListener);
    rechargeDialog.show();
  }

  @Override
  public void cancelPrivilegeDialog() {
    if (privilegeDialog != null) {
      privilegeDialog.dismiss();
    }
  }

  @Override
  public void showLoading(boolean pullToRefresh) {
    DialogHelper.getInstance().showLoading(this, getString(R.string.confirm_order_loading), false);
  }

  @Override
  public void showContent() {
    DialogHelper.getInstance().dismissLoading();
  }

  @Override
  public void showError(Throwable e, boolean pullToRefresh) {
    DialogHelper.getInstance().dismissLoading();
  }

  @Override
  public void showError(String error) {
    DialogHelper.getInstance().dismissLoading();
    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void hasNoPhone() {
    CommonUtils.getInstance().showToast(this, getString(R.string.no_phone));
  }

  @Override
  public void hasNoPrivilege() {
    CommonUtils.getInstance().showToast(this, getString(R.string.no_privilege));
  }

  @Override
  public void hasNoPayMethod() {
    CommonUtils.getInstance().showToast(this, getString(R.string.no_input_paymethod));
  }

  @Override
  public void illegalValue() {
    CommonUtils.getInstance().showToast(this, getString(R.string.illegalValue));
  }

  @Override
  public Activity getContext() {
    return this;
  }

  @Override
  public void createTicketOrderFail(String errorMsg) {
    DialogHelper.getInstance().dismissLoading();
    if (!CommonUtils.getInstance().isEmpty(errorMsg)) {
      CommonUtils.getInstance().showToast(this, errorMsg);
    } else{
      CommonUtils.getInstance().showToast(this, getString(R.string.create_order_fail));
    }
  }

  @Override
  public void gotoSuccess(Bundle bundle) {
    // The shared timer is cancelled before leaving, because CountdownTimer.instance is static and
    // would otherwise keep running.
    if(CountdownTimer.instance != null)
      CountdownTimer.instance.cancel();
    Intent payResultIntent = new Intent();
    payResultIntent.putExtras(bundle);
    payResultIntent.setClass(this, PaySuccessActivity.class);
    startActivity(payResultIntent);
  }

  @Override
  public void notEnoughMoney(String balance, String price) {
    // {0} takes the formatted balance and {1} the formatted price, and both go through
    // formatFenString in the same way.
    String info = getString(R.string.recharge_tips)
        .replace("{0}", NumberFormatter.getInstance().formatFenString(balance))
        .replace("{1}", NumberFormatter.getInstance().formatFenString(price));
    rechargeDialog = DialogHelper.getInstance().showSwitchDialog(this, info,getString(R.string.cancel),
        getString(R.string.recharge_now), rechargeDialogListener);
    rechargeDialog.show();
  }

  @Override
  public void gotoMyOrderDetail(Bundle bundle) {
    if(CountdownTimer.instance != null)
      CountdownTimer.instance.cancel();
    Intent orderIntent = new Intent();
    orderIntent.setClass(this, MyOrderDetailActivity.class);
    orderIntent.putExtras(bundle);
    startActivity(orderIntent);
  }

  @Override
  public void payFail(String errorMsg) {
    DialogHelper.getInstance().dismissLoading();
    if (!CommonUtils.getInstance().isEmpty(errorMsg)) {
      CommonUtils.getInstance().showToast(this, errorMsg);
    } else{
      CommonUtils.getInstance().showToast(ConfirmOrderActivity.this, getString(R.string.pay_fail));
    }
  }

  @Override
  public void backShouldCancelTimer() {
    // If the detail panel is open, it is closed first and the screen stays. Only when the panel is
    // already hidden is the timer cancelled and the activity finished.
    if(payDetailView.getVisibility() == View.VISIBLE){
      hideOrderDetail();
    }else {
      if(CountdownTimer.instance != null)
        CountdownTimer.instance.cancel();
      finish();
    }
  }

  @Override
  public void justBack() {
    // Works like backShouldCancelTimer, except that the shared countdown is left running.
    if(payDetailView.getVisibility() == View.VISIBLE){
      hideOrderDetail();
    }else {
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    // The hardware back key is routed to the presenter in the same way as the title bar back
    // button.
    presenter.onBackPressed();
  }

  @Override
  public void setData(Object data) {

  }

  @Override
  public void loadData(boolean isConnected) {

  }

  @Override
  public void onCountdownFinish() {
    // When the countdown expires, control passes to the presenter's seat-selection path.
    presenter.goSelectSeat();
  }

  /**
   * Any running show animation is cleared before the reverse animations start, so the panel does
   * not jump. This method does not change visibility itself.
   */
  private void hideOrderDetail() {
    showDetailArrowImage.setText(getString(R.string.iconf_xiangshangjiantou));
    darkView.clearAnimation();
    payDetailView.clearAnimation();
    darkView.startAnimation(fadeOutAnim);
    payDetailView.startAnimation(slideDownAnim);
  }

  private void showDetailPanel(PrivilegeMo privilegeMo,int consumeTimes,int pointDiscount,int payType) {
    // Both list heights start at 0, so a missing section adds nothing to the panel height.
    int ticketListHeight = 0;
    int goodListHeight = 0;
    rightText.setVisibility(View.GONE);
    titleTv.setText(getString(R.string.pay_detail));
    // A null privilegeMo shows the illegalValue toast and no panel.
    if(privilegeMo != null) {
      if (!CommonUtils.getInstance().isEmpty(privilegeMo.ticketInfos)) {
        ppddTicketContentLayout.setVisibility(View.VISIBLE);
        ticketListHeight = bindTicketDetail(privilegeMo,consumeTimes,pointDiscount,payType);
      } else{
        ppddTicketContentLayout.setVisibility(View.GONE);
      }
      if (!CommonUtils.getInstance().isEmpty(privilegeMo.goodsInfos)) {
        ppddGoodContentLayout.setVisibility(View.VISIBLE);
        // The divider line is shown only when there is a goods section.
        line.setVisibility(View.VISIBLE);
        goodListHeight = bindGoodDetail(privilegeMo,consumeTimes,pointDiscount,payType);
      } else{
        ppddGoodContentLayout.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
      }
      // cap the panel at half the screen height
      int height = ticketListHeight + goodListHeight + CommonUtils.getInstance().dpToPx(168, this);
      // For example, with slideDistance at 960, lists of 400 and 300 pixels plus 168 dp (504 px at
      // density 3) total 1204, so the height is set to 960. A total of 960 or less leaves the
      // layout height as it was.
      if (height > slideDistance) {
        payDetailView.getLayoutParams().height = slideDistance;
      }
      // Clearing first stops any hide still in progress before the show animations begin.
      darkView.clearAnimation();
      payDetailView.clearAnimation();
      darkView.startAnimation(fadeInAnim);
      payDetailView.startAnimation(slideUpAnim);
    }else{
      illegalValue();
    }
  }

  private int bindTicketDetail(PrivilegeMo privilegeMo,int consumeTimes,int pointDiscount,int payType) {
    if (ticketAdapter == null) {
      ticketAdapter = new TicketItemAdapter(this, privilegeMo.ticketInfos, consumeTimes, pointDiscount, payType);
    } else {
      ticketAdapter.setTickets(privilegeMo.ticketInfos);
      ticketAdapter.setPriceParams(consumeTimes, pointDiscount, payType);
    }
    // The height is measured only after the adapter holds the new tickets and has been notified,
    // so it reflects the current rows.
    ppddTicketList.setAdapter(ticketAdapter);
    ticketAdapter.notifyDataSetChanged();
    int height = CommonUtils.getInstance().getListViewHeight(ppddTicketList);
    // The ticket fee row appears only when ticketCost parses to more than 0.
    if (NumberFormatter.getInstance().parseIntOrDefault(privilegeMo.ticketCost) > 0) {
      ppddFeeTv.setText(
          MemberCardHelper.getInstance().getPayDescription(this, privilegeMo.ticketCost, consumeTimes, pointDiscount, payType));
      ppddFeeLayout.setVisibility(View.VISIBLE);
    } else {
      ppddFeeLayout.setVisibility(View.GONE);
    }
    return height;
  }

  private int bindGoodDetail(PrivilegeMo privilegeMo, int consumeTimes, int pointDiscount,int payType) {
    if (goodAdapter == null) {
      goodAdapter = new GoodItemAdapter(this, privilegeMo.goodsInfos, consumeTimes, pointDiscount, payType);
    } else{
      goodAdapter.setGoods(privilegeMo.goodsInfos);
      goodAdapter.setPriceParams(consumeTimes, pointDiscount, payType);
    }
    ppddGoodList.setAdapter(goodAdapter);
    goodAdapter.notifyDataSetChanged();
    int height = CommonUtils.getInstance().getListViewHeight(ppddGoodList);
    // Mirrors bindTicketDetail for goods: the fee row appears only when goodsCost parses to more
    // than 0.
    if (NumberFormatter.getInstance().parseIntOrDefault(privilegeMo.goodsCost) > 0) {
      ppddGoodFeeTv.setText(
          MemberCardHelper.getInstance().getPayDescription(this, privilegeMo.goodsCost, consumeTimes, pointDiscount, payType));
      ppddGoodFeeLayout.setVisibility(View.VISIBLE);
    } else {
      ppddGoodFeeLayout.setVisibility(View.GONE);
    }
    return height;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results other than RESULT_OK are ignored entirely, including the super call.
    if (resultCode == RESULT_OK) {
      if (requestCode == requestCodePhone) {
        presenter.setPhoneNum(data.getStringExtra("phone"));
      } else if(requestCode == requestCodeScan){
        presenter.updateCouponsFromIntent(data);
      }
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onPause() {
    // The pay tool dialog always closes on pause, but the privilege dialog closes only when the
    // presenter reports that it will reload.
    if (payToolDialog != null) {
      payToolDialog.dismiss();
    }
    if(presenter.shouldReload()){
      if(privilegeDialog != null){
        privilegeDialog.dismiss();
      }
    }
    // The detail panel is hidden at once without animation, and the arrow is reset below, so the
    // screen resumes with the panel closed.
    if (payDetailView.getVisibility() == View.VISIBLE) {
      payDetailView.setVisibility(View.GONE);
      darkView.setVisibility(View.GONE);
    }
    if (seatTimeoutDialog != null) {
      seatTimeoutDialog.dismiss();
    }
    if (rechargeDialog != null) {
      rechargeDialog.dismiss();
    }
    if (couponDialog != null) {
      couponDialog.dismiss();
    }
    showDetailArrowImage.setText(getString(R.string.iconf_xiangshangjiantou));
    super.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // The presenter writes its state into outState and returns the bundle that the framework then
    // saves; restoring happens through attach in onCreate.
    super.onSaveInstanceState(presenter.saveState(outState));
  }
}
