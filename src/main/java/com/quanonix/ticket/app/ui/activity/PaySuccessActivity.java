/*
 * Shows the outcome of a payment and lets the user go home or open the order detail. onCreate
 * binds the views, builds the retry callback, fills the header and then attaches a
 * PaySuccessPresenterImpl with the saved state and the launching Intent. After that the presenter
 * drives the screen through the PaySuccessVInterface methods this class implements. The two
 * buttons and the back key are forwarded to the presenter instead of acting directly. Loading
 * dialogs come from the shared DialogHelper singleton, so the result callbacks dismiss it
 * themselves, and the retry dialog is kept so onDestroy can dismiss it.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.PaySuccessPresenter;
import com.quanonix.ticket.app.presenter.confirmorder.PaySuccessPresenterImpl;
import com.quanonix.ticket.app.presenter.vInterface.PaySuccessVInterface;
import com.quanonix.ticket.app.presenter.vModel.OrderStatus;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

public class PaySuccessActivity extends TicketBaseActivity implements PaySuccessVInterface {

    @Bind(R.id.ihwrt_bt_back)
    IconfontTextView ihwrtBtBack;
    @Bind(R.id.ihwrt_tv_name)
    TextView ihwrtTvName;
    /**
     * The right header text and the back key both go through presenter.goHome, so both leave the
     * screen the same way.
     */
    @OnClick(R.id.ihwrt_right_tv)
    public void onClickBackToMain() {
        presenter.goHome();
    }
    @Bind(R.id.ihwrt_right_tv)
    TextView ihwrtRightTv;

    @Bind(R.id.aps_pay_result_icon)
    IconfontTextView apsPayResultIcon;

    @Bind(R.id.aps_pay_result_tips)
    TextView apsPayResultTips;

    @Bind(R.id.aps_pay_tip_message)
    TextView apsPayTipMessage;

    @Bind(R.id.aps_pay_detail_bt)
    Button payDetailBt;

    /**
     * Holds the dialog from the latest fail call so onDestroy can dismiss it. It stays null until
     * fail runs.
     */
    private Dialog resultDialog;
    /**
     * Created once in onCreate, before the presenter is attached, and handed to every retry
     * dialog.
     */
    private ConfirmCallback retryListener;

    /**
     * Null until initPresenter runs in onCreate.
     */
    PaySuccessPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Binding comes after setContentView because every bound view must already exist.
        // initHeader then uses the bound fields.
        ButterKnife.bind(this);
        initDialogListener();
        initHeader();
        // Runs last so that the views, the header and retryListener are ready before the presenter
        // receives this view.
        initPresenter(savedInstanceState, getIntent());

    }

    private void initDialogListener() {
        retryListener = new PaySuccessDialogCallback(this);
    }

    private void initHeader() {
        ihwrtRightTv.setText(getString(R.string.go_back_to_main));
        ihwrtTvName.setText(getString(R.string.pay_success));
        ihwrtBtBack.setVisibility(View.GONE);
    }

    private void initPresenter(Bundle savedInstanceState, Intent intent) {
        if (presenter == null) {
            presenter = new PaySuccessPresenterImpl();
        }
        // savedInstanceState is null on a first launch and holds what buildPaySuccessBundle wrote
        // when the activity is recreated.
        presenter.attachPaySuccessView(this, savedInstanceState, intent);
    }

    @OnClick(R.id.aps_pay_detail_bt)
    public void onClickOrderDetailBt() {
        presenter.gotoOrderDetail();
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The presenter adds its own state before super saves the bundle. With no presenter the
        // bundle is passed on unchanged.
        savedInstanceState = presenter != null ? presenter.buildPaySuccessBundle(savedInstanceState) : savedInstanceState;
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The retry dialog is dismissed before super.onDestroy, since a dialog still showing when
        // its activity is destroyed leaks its window.
        presenter.detachView(false);
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        super.onDestroy();

    }

    @Override
    public void loadingPayResult() {
        DialogHelper.getInstance().showLoading(this, getString(R.string.get_pay_result), false);
    }

    @Override
    public void loadingPayResultFail() {
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showToast(this, getString(R.string.get_pay_result_fail));
    }

    /**
     * Paints the success state: a green check icon, green tips and the tip message hidden. The
     * type chooses the texts: TICKET_TYPE or BILL_TYPE gets the ticket texts and GOODS_TYPE gets
     * the goods texts. Any other type, or null, leaves the tips and button texts as they were.
     */
    @Override
    public void allsuccess(String type) {
        DialogHelper.getInstance().dismissLoading();
        apsPayResultIcon.setText(getString(R.string.iconf_roundcheckfill));
        apsPayResultIcon.setTextColor(getResources().getColor(R.color.member_card_green));

        apsPayTipMessage.setVisibility(View.GONE);

        apsPayResultTips.setTextColor(getResources().getColor(R.color.member_card_green));
        if (OrderStatus.TICKET_TYPE.equals(type) || OrderStatus.BILL_TYPE.equals(type)) {
            apsPayResultTips.setText(getString(R.string.draw_bill_success));
            payDetailBt.setText(getString(R.string.see_ticket_order));
        } else if (OrderStatus.GOODS_TYPE.equals(type)) {
            apsPayResultTips.setText(getString(R.string.draw_good_success));
            payDetailBt.setText(getString(R.string.see_good_order));
        }
    }

    /**
     * Paints the in-progress state in blue and shows the tip message. Texts are chosen by type as
     * in allsuccess. For an unknown type the tip message becomes visible with whatever text it
     * already had.
     */
    @Override
    public void pending(String type) {
        DialogHelper.getInstance().dismissLoading();
        apsPayResultIcon.setText(getString(R.string.iconf_jinxingzhong));
        apsPayResultIcon.setTextColor(getResources().getColor(R.color.blue));
        apsPayTipMessage.setVisibility(View.VISIBLE);
        apsPayResultTips.setTextColor(getResources().getColor(R.color.blue));
        if (OrderStatus.TICKET_TYPE.equals(type) || OrderStatus.BILL_TYPE.equals(type)) {
            apsPayResultTips.setText(getString(R.string.draw_bill_pending));
            payDetailBt.setText(getString(R.string.see_ticket_order));
            apsPayTipMessage.setText(getString(R.string.draw_bill_pending_tip));
        } else if (OrderStatus.GOODS_TYPE.equals(type)) {
            apsPayResultTips.setText(getString(R.string.draw_good_bill_pending));
            payDetailBt.setText(getString(R.string.see_good_order));
            apsPayTipMessage.setText(getString(R.string.draw_good_bill_pending_tip));
        }
    }

    @Override
    public void backToMain() {
        Intent mIntent = new Intent();
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are closed. This screen also finishes itself.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.setClass(this, MainActivity.class);
        startActivity(mIntent);
        finish();
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void justBack() {
        finish();
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the key alone does not close the screen. It closes only through
        // backToMain or justBack.
        presenter.goHome();
    }

    @Override
    public void gotoOrderDetail(Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, MyOrderDetailActivity.class);
        // The presenter supplies the bundle, and all of its extras are copied into the Intent.
        intent.putExtras(bundle);
        // This activity does not finish here, so returning from the order detail comes back to
        // this result screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showLoading(String type) {
        // Only the three known types show a loading dialog. Any other type shows nothing.
        if (OrderStatus.TICKET_TYPE.equals(type) || OrderStatus.BILL_TYPE.equals(type)) {
            DialogHelper.getInstance().showLoading(this, getString(R.string.get_order_result), false, false);
        } else if (OrderStatus.GOODS_TYPE.equals(type)) {
            DialogHelper.getInstance().showLoading(this, getString(R.string.get_good_order_result), false, false);
        }
    }



    @Override
    public void fail(String message) {
        // An empty message gives the generic failure text. A non-empty one gets the retry prompt
        // appended; for example, "Timeout" becomes "Timeout" followed by the retry_or_not string.
        String errorMessage = CommonUtils.getInstance().isEmpty(message) ? getString(R.string.get_order_result_fail) :
                message + getString(R.string.retry_or_not);
        // Both the retry and the cancel button report to retryListener. The loading dialog is
        // dismissed before this one is shown, so the two never stack.
        resultDialog = DialogHelper.getInstance().showSwitchDialog(this, errorMessage, getString(R.string.retry), getString(R.string.cancel), retryListener);
        DialogHelper.getInstance().dismissLoading();
        resultDialog.show();
    }
}
