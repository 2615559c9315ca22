/*
 * Screen that shows the items, prices, discount, payment method and phone number of a goods order,
 * and lets the user submit it. It acts as the view for ConfirmGoodOrderPresenter: button clicks
 * and back presses are forwarded to the presenter, and the presenter calls back through the
 * ConfirmGoodOrderVInterface methods here. Those callbacks fill in text, toggle sections, show
 * loading and dialogs, report failures and open other screens. The presenter is attached in
 * onCreate and receives lifecycle signals in onResume, onSaveInstanceState and onDestroy. The
 * ensure button is disabled while an order is in progress and re-enabled by the failure callbacks.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.ConfirmGoodOrderPresenter;
import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vInterface.ConfirmGoodOrderVInterface;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.app.ui.adapter.GoodItemAdapter;
import com.quanonix.ticket.app.ui.adapter.PayToolAdapter;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogActions;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.GoodMo;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

public class ConfirmGoodOrderActivity extends TicketBaseActivity implements ConfirmGoodOrderVInterface {

    @Bind(R.id.ihb_tv_name)
    TextView ihbTvName;
    @Bind(R.id.igml_good_name_tv)
    TextView igmlGoodNameTv;
    @Bind(R.id.igml_good_count_tv)
    TextView igmlGoodCountTv;
    @Bind(R.id.igml_cinema_name_tv)
    TextView igmlCinemaNameTv;
    @Bind(R.id.igml_good_list)
    ListView igmlGoodList;
    @Bind(R.id.acgo_pay_method)
    TextView acgoPayMethod;
    @Bind(R.id.acgo_select_pay_layout)
    RelativeLayout acgoSelectPayLayout;
    @Bind(R.id.acgo_good_fee_tv)
    TextView acgoGoodFeeTv;
    @Bind(R.id.acgo_good_price_tv)
    TextView acgoGoodPriceTv;
    @Bind(R.id.acgo_good_layout)
    LinearLayout goodDetailLayout;
    @Bind(R.id.acgo_fav_discount_tv)
    TextView acgoFavDiscountTv;
    @Bind(R.id.acgo_fav_discount_layout)
    LinearLayout acgoFavDiscountLayout;
    @Bind(R.id.acgo_attention_message_layout)
    ViewGroup attentionMessageLayout;
    @Bind(R.id.ibntkl_buy_attention_detail_tv)
    TextView ibntklBuyAttentionDetailTv;
    @Bind(R.id.acgo_refund_message)
    TextView cantRefundTv;
    @Bind(R.id.acgo_phone_modify_tv)
    TextView acgoPhoneModifyTv;
    @Bind(R.id.acgo_total_tv)
    TextView acgoTotalTv;
    @Bind(R.id.acgo_ensure_bt)
    Button acgoEnsureBt;

    /**
     * These hold the most recently shown dialogs so that onPause can dismiss them. payToolDialog
     * is also dismissed and replaced each time the selector reopens.
     */
    private Dialog payToolDialog;
    private Dialog messageDialog;
    /**
     * Request code for the phone-editing screen. onActivityResult reads the phone extra only when
     * a result comes back with this code.
     */
    final int modifyPhoneRequestCode = 100;

    /**
     * Each adapter is created on first use and then reused: its data is replaced and
     * notifyDataSetChanged is called instead of building a new adapter.
     */
    private GoodItemAdapter goodItemAdapter;
    private PayToolAdapter payToolAdapter;

    /**
     * Created once in initListeners and handed to every pay-tool or message dialog, so the same
     * callback object serves all dialogs of its kind.
     */
    private DialogActions payToolDialogListener;
    private ConfirmCallback messageDialogListener;

    @Bind(R.id.acgo_refund_icon)
    IconfontTextView refundIcon;

    // Height of the pay tool selector dialog: half the screen
    private int dialogHeight;

    /**
     * Created in initPresenter only if still null, then attached to this view. Every click handler
     * dereferences it, so it must exist before any click arrives.
     */
    ConfirmGoodOrderPresenter presenter;


    /**
     * The order matters. The layout must be set before ButterKnife.bind can find views, and
     * binding must precede setTitle, which writes to ihbTvName. The dialog callbacks are built
     * before the presenter is attached and may start asking for dialogs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_good_order);
        ButterKnife.bind(this);
        initListeners();
        setTitle();
        initPresenter(savedInstanceState, getIntent());
    }


    @OnClick(R.id.ihb_bt_back)
    public void onClickBack() {
        presenter.onBackPressed();
    }

    @OnClick(R.id.acgo_ensure_bt)
    public void onClickEnsure() {
        presenter.submitOrder();
    }

    @OnClick(R.id.acgo_select_pay_layout)
    public void onClickPayToolLayout() {
        presenter.openPayToolSelector();
    }

    @OnClick(R.id.acgo_edit_phone_layout)
    public void onClickShowEidtPhone() {
        presenter.goEditPhoneNum();
    }


    /**
     * Hardware back is routed to the presenter, like the header back button. The presenter ends
     * the screen through justBack, which calls the superclass so this override is not re-entered.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    private void initListeners() {
        payToolDialogListener = new ConfirmGoodOrderPayToolDialogCallback(this);
        messageDialogListener = new ConfirmGoodOrderDialogListener(this);
    }

    private void setTitle() {
        ihbTvName.setText(getString(R.string.ensure_order));
    }

    /**
     * The dialog height is taken from the current display metrics before attaching, so it is set
     * by the time showPayToolSelector uses it. For example, a 1920-pixel-tall display gives 960.
     */
    private void initPresenter(Bundle savedInstanceState, Intent intent) {
        DisplayMetrics metrics = CommonUtils.getInstance().getDisplayMetrics(this);
        dialogHeight = metrics.heightPixels / 2;
        if (presenter == null) {
            presenter = new ConfirmGoodOrderPresenter();
        }
        presenter.attachConfirmView(this, savedInstanceState, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void loadingPayInfo() {
        DialogHelper.getInstance().showLoading(this, getString(R.string.get_pay_info), false);
    }

    /**
     * Clears the loading indicator and re-enables submission, falling back to a generic message
     * when the presenter passes an empty one.
     */
    @Override
    public void payInfoFail(String msg) {
        DialogHelper.getInstance().dismissLoading();
        acgoEnsureBt.setEnabled(true);
        if (CommonUtils.getInstance().isEmpty(msg)) {
            CommonUtils.getInstance().showToast(this, getString(R.string.get_pay_info_fail));
        } else {
            CommonUtils.getInstance().showToast(this, msg);
        }
    }

    /**
     * An empty or missing list hides the whole goods section. Otherwise the section is shown and
     * the adapter is built, or refreshed with the new items and price parameters. The list height
     * is recomputed after every refresh so it matches the new item count. An empty cinema name
     * leaves the previous text in place.
     */
    @Override
    public void updateGoodsDetail(String cinemaName, List<GoodMo> list, int consumeTimes, int pointDiscount, int payType) {
        if (!CommonUtils.getInstance().isEmpty(cinemaName)) {
            igmlCinemaNameTv.setText(cinemaName);
        }
        if (!CommonUtils.getInstance().isEmpty(list)) {
            goodDetailLayout.setVisibility(View.VISIBLE);
            if (goodItemAdapter == null) {
                goodItemAdapter = new GoodItemAdapter(this, list, consumeTimes, pointDiscount, payType);
                igmlGoodList.setAdapter(goodItemAdapter);
            } else {
                goodItemAdapter.setGoods(list);
                goodItemAdapter.setPriceParams(consumeTimes, pointDiscount, payType);
                goodItemAdapter.notifyDataSetChanged();
            }
            CommonUtils.getInstance().setListViewHeight(igmlGoodList);
        } else {
            goodDetailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateGoodsInfo(String goodNames, int totalcount, int goodsTotalAmount) {
        // When the adapter already holds more than one item, the "and" string resource is appended
        // to the names. With one item, or before updateGoodsDetail has created the adapter, the
        // names are shown alone.
        igmlGoodNameTv.setText(goodItemAdapter != null && goodItemAdapter.getCount() > 1 ? goodNames + getString(R.string.and) : goodNames);
        // The count is shown as x followed by the number; for example, 2 becomes x2.
        igmlGoodCountTv.setText("x" + String.valueOf(totalcount));
    }

    /**
     * Only ever shows the attention section. Passing false leaves it as it was rather than hiding
     * it.
     */
    @Override
    public void updateAttentionBuyDetail(String detail, boolean show) {
        if (show) {
            attentionMessageLayout.setVisibility(View.VISIBLE);
            ibntklBuyAttentionDetailTv.setText(detail);
        }
    }

    /**
     * The pay-method row is clickable only in the CAN_REVISE state. An empty text falls back to
     * the select-pay-tool prompt.
     */
    @Override
    public void updatePayToolItem(String formatedPayToolText, int state) {
        DialogHelper.getInstance().dismissLoading();
        if (CAN_REVISE == state) {
            acgoSelectPayLayout.setEnabled(true);
        } else {
            acgoSelectPayLayout.setEnabled(false);
        }
        if (!CommonUtils.getInstance().isEmpty(formatedPayToolText)) {
            acgoPayMethod.setText(formatedPayToolText);
        } else {
            acgoPayMethod.setText(getString(R.string.select_pay_tool));
        }
    }

    /**
     * goodDetailLayout is also toggled by updateGoodsDetail, so whichever of the two runs last
     * decides its visibility. The fee string goes through formatFenString and is wrapped in
     * parentheses after the has-fee and money labels. The price text is set in every state.
     */
    @Override
    public void updateGoodsPrice(String goodsprice, int consumeTimes, String goodsFee, int pointDiscount, int payType, int state) {
        if (CAN_REVISE == state) {
            goodDetailLayout.setVisibility(View.VISIBLE);
            acgoGoodFeeTv.setText("(" + getString(R.string.has_fee) + getString(R.string.money) + NumberFormatter.getInstance().formatFenString(goodsFee) +
                    ")");
        } else {
            goodDetailLayout.setVisibility(View.GONE);
        }
        setPriceText(acgoGoodPriceTv, goodsprice, consumeTimes, pointDiscount, payType, false);
    }

    /**
     * Only CAN_REVISE and EMPTY change the discount row; any other state leaves its visibility and
     * text untouched. The discount is written with a leading minus through setPriceText.
     */
    @Override
    public void updateDiscountPrice(String favDiscount, int consumeTimes, int pointDiscount, int payType, int state) {
        if (CAN_REVISE == state) {
            acgoFavDiscountLayout.setVisibility(View.VISIBLE);
            setPriceText(acgoFavDiscountTv, favDiscount, consumeTimes, pointDiscount, payType, true);
        } else if (EMPTY == state) {
            acgoFavDiscountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatePhoneNum(String phoneNum) {
        acgoPhoneModifyTv.setText(phoneNum);
    }

    @Override
    public void goEditPhoneNumView() {
        Intent intent = new Intent();
        intent.setClass(this, ModifyPhoneActivity.class);
        startActivityForResult(intent, modifyPhoneRequestCode);
    }

    @Override
    public void illegalValue() {
        acgoEnsureBt.setEnabled(true);
        CommonUtils.getInstance().showToast(this, getString(R.string.illegalValue));
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void createTicketOrderFail(String msg) {
        acgoEnsureBt.setEnabled(true);
        DialogHelper.getInstance().dismissLoading();
        if (!CommonUtils.getInstance().isEmpty(msg)) {
            CommonUtils.getInstance().showToast(this, msg);
        } else {
            CommonUtils.getInstance().showToast(this, getString(R.string.create_order_fail));
        }
    }

    @Override
    public void noPayMethod() {
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showToast(this, getString(R.string.has_no_pay_method));
    }

    @Override
    public void updateTotalPrice(String totalPrice, int consumeTimes, int pointDiscount, int payType, int state) {
        setPriceText(acgoTotalTv, totalPrice, consumeTimes, pointDiscount, payType, false);
    }

    /**
     * Both branches take the text from MemberCardHelper.getPayDescription with the same arguments.
     * isNegative only prefixes a minus, so a description D becomes -D.
     */
    private void setPriceText(TextView tv, String totlePrice, int consumeTimes, int pointDiscount, int payType, boolean isNegative) {
        if (isNegative) {
            tv.setText("-" + MemberCardHelper.getInstance().getPayDescription(this, totlePrice, consumeTimes, pointDiscount, payType));
        } else {
            tv.setText(MemberCardHelper.getInstance().getPayDescription(this, totlePrice, consumeTimes, pointDiscount, payType));
        }
    }

    @Override
    public void goMemberCardRechargeView(Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, MemberCardRecharegeActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void hasNoPhone() {
        CommonUtils.getInstance().showToast(this, getString(R.string.no_phone));
    }

    @Override
    public void hasNoPayMethod() {
        CommonUtils.getInstance().showToast(this, getString(R.string.no_input_paymethod));
    }

    /**
     * Any earlier selector is dismissed first, so only one is open. The adapter is updated before
     * the dialog is built because the dialog takes the adapter. The header shows the total as
     * described by MemberCardHelper for the current pay parameters.
     */
    @Override
    public void showPayToolSelector(String totalPrice, int consumeTimes, int pointDiscount, int payType, List<PayToolVo> t, int selectedIndex) {
        if (payToolDialog != null) {
            payToolDialog.dismiss();
            payToolDialog = null;
        }
        updatePayToolAdapter(t, totalPrice, selectedIndex);
        payToolDialog = DialogHelper.getInstance().showPayFavDialog(this, getString(R.string.select_pay_tool),
                true, false, MemberCardHelper.getInstance().getPayDescription(this, totalPrice, consumeTimes,
                        pointDiscount, payType), payToolAdapter, dialogHeight, payToolDialogListener);
        payToolDialog.show();
    }


    private void updatePayToolAdapter(List<PayToolVo> t, String totalPrice, int selectedIndex) {
        if (payToolAdapter == null) {
            payToolAdapter = new PayToolAdapter(this, t, totalPrice, selectedIndex);
        } else {
            payToolAdapter.setPayTools(t);
            payToolAdapter.setSelectedIndex(selectedIndex);
            payToolAdapter.setTotalPrice(totalPrice);
            payToolAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing until showPayToolSelector has created the adapter.
     */
    @Override
    public void refreshPayToolSelect(int selectedIndex) {
        if (payToolAdapter != null) {
            payToolAdapter.setSelectedIndex(selectedIndex);
            payToolAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the cannot-recharge message with a single acknowledge button. Unlike cantRecharge, it
     * does not re-enable the ensure button.
     */
    @Override
    public void changePayMethod() {
        String msg = getString(R.string.cant_recharge);
        messageDialog = DialogHelper.getInstance().showSwitchDialog(this, msg, getString(R.string.i_know),
                null, messageDialogListener);
        messageDialog.show();
    }

    @Override
    public void cancelLoading() {
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void showCanRefund(boolean canRefund) {
        if (!canRefund) {
            cantRefundTv.setText(getString(R.string.cant_refund));
            refundIcon.setEnabled(false);
        } else {
            cantRefundTv.setText(getString(R.string.can_refund));
            refundIcon.setEnabled(true);
        }
    }

    @Override
    public void gotoMyOrderDetail(Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, MyOrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void payFail(String msg) {
        acgoEnsureBt.setEnabled(true);
        DialogHelper.getInstance().dismissLoading();
        if (CommonUtils.getInstance().isEmpty(msg)) {
            CommonUtils.getInstance().showToast(this, getString(R.string.pay_fail));
        } else {
            CommonUtils.getInstance().showToast(this, msg);
        }
    }

    /**
     * Calls the superclass directly to actually leave the screen, skipping the override that would
     * hand control back to the presenter.
     */
    @Override
    public void justBack() {
        super.onBackPressed();
    }

    @Override
    public void gotoSuccess(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, PaySuccessActivity.class);
        startActivity(intent);
    }

    /**
     * Fills the {0} and {1} placeholders in the recharge tip with the remaining balance and the
     * suggested charge, each passed through formatFenString. The dialog offers cancel or
     * recharge-now buttons, and the ensure button is re-enabled first.
     */
    @Override
    public void notEnoughMoney(String remainMoney, String remindCharge) {
        acgoEnsureBt.setEnabled(true);
        String msg = getString(R.string.recharge_tips);
        msg = msg.replace("{0}", NumberFormatter.getInstance().formatFenString(remainMoney));
        msg = msg.replace("{1}", NumberFormatter.getInstance().formatFenString(remindCharge));
        messageDialog = DialogHelper.getInstance().showSwitchDialog(this, msg, getString(R.string.cancel),
                getString(R.string.recharge_now), messageDialogListener);
        messageDialog.show();
    }

    @Override
    public void cantRecharge() {
        acgoEnsureBt.setEnabled(true);
        String msg = getString(R.string.cant_recharge);
        messageDialog = DialogHelper.getInstance().showSwitchDialog(this, msg, getString(R.string.i_know),
                null, messageDialogListener);
        messageDialog.show();
    }

    /**
     * Disables the ensure button so the order cannot be submitted twice. payInfoFail,
     * illegalValue, createTicketOrderFail, payFail, notEnoughMoney and cantRecharge turn it back
     * on.
     */
    @Override
    public void ordering() {
        acgoEnsureBt.setEnabled(false);
        DialogHelper.getInstance().showLoading(this, getString(R.string.ordering), false, false);
    }


    /**
     * Only RESULT_OK results are handled. A phone number from the edit screen arrives as the phone
     * extra and is passed to the presenter, while a null intent is ignored. The superclass is
     * called only for OK results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            if (requestCode == modifyPhoneRequestCode) {
                if (null != data) {
                    presenter.setPhoneNum(data.getStringExtra("phone"));
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The presenter writes its state into the bundle, and the bundle it returns is the one handed
     * to the superclass. initPresenter receives this state back through onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState = presenter.buildConfirmBundle(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Closes the loading indicator and any open dialog before the activity pauses. The fields keep
     * their references; a later showPayToolSelector dismisses and replaces the old pay-tool
     * dialog.
     */
    @Override
    public void onPause() {
        DialogHelper.getInstance().dismissLoading();
        if (payToolDialog != null) {
            payToolDialog.dismiss();
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Tells the presenter the screen is going away before the superclass teardown runs.
     */
    @Override
    protected void onDestroy() {
        presenter.onExit(false);
        super.onDestroy();
    }
}
