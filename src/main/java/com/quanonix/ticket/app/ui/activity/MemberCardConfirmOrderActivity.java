/*
 * Shows the order summary for applying for a member card and the list of pay tools, and passes
 * every user action to a presenter. The presenter reports progress back through the view interface
 * methods here, which switch loading dialogs, show toasts or open retry dialogs. Setup order
 * matters: the layout is set, then views are bound, then the presenter is attached. releasePay
 * runs on each resume and cancelAll on destroy. On success the activity returns RESULT_OK and
 * finishes, while the back button and the back key both call onRetry before leaving.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.BaseMemberCardConfirmOrderPresenter;
import com.quanonix.ticket.app.presenter.confirmorder.MemberCardConfirmOrderPresenter;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardConfirmOrderVInterface;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.ui.adapter.PayToolAdapter;
import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

public class MemberCardConfirmOrderActivity extends TicketBaseActivity implements MemberCardConfirmOrderVInterface {
    @Bind(R.id.ihb_tv_name)
    TextView ihbTvName;
    @Bind(R.id.amcco_cinema_name)
    TextView amccoCinemaName;
    @Bind(R.id.amcco_member_card_name)
    TextView amccoMemberCardName;
    @Bind(R.id.amcco_member_grade_type_name)
    TextView amccoMemberGradeTypeName;
    @Bind(R.id.amcco_member_card_useful_time)
    TextView amccoMemberCardUsefulTime;
    @Bind(R.id.amcco_member_ship_fee)
    TextView amccoMemberShipFee;
    @Bind(R.id.amcco_card_cost)
    TextView amccoCardCost;
    @Bind(R.id.amcco_member_card_min)
    TextView amccoMemberCardMin;
    @Bind(R.id.amcco_total)
    TextView totalTextView;

    @Bind(R.id.amcco_pay_method_list)
    ListView amccoPayMethodList;

    /**
     * Created in initPresenter only when it is still null, so it is never null after onCreate.
     */
    BaseMemberCardConfirmOrderPresenter<MemberCardConfirmOrderVInterface> presenter;
    /**
     * Cached in onCreate for the resource name lookup in qryApplyMemberCardFail.
     */
    private String packageName;

    private PayToolAdapter payMethodAdapter;

    //dialogs
    private ConfirmCallback loadPayToolFailCallback;
    /**
     * Each callback is built once in initDialogs and reused by every switch dialog that needs it.
     */
    private ConfirmCallback qryApplyMemberCardRetryCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_confirm_order);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; before this line every bound field is null.
        ButterKnife.bind(this);
        packageName = getPackageName();

        initDialogs();
        initPresenter(savedInstanceState, getIntent());
    }

    private void initDialogs() {
        loadPayToolFailCallback = new LoadPayToolFailCallback(this);
        qryApplyMemberCardRetryCallback = new QryApplyMemberCardRetryCallback(this);
    }

    private void initPresenter(Bundle savedInstanceState, Intent intent) {
        if (presenter == null) {
            presenter = new MemberCardConfirmOrderPresenter();
        }
        presenter.attachView(this, savedInstanceState, intent);
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first one right after onCreate.
        presenter.releasePay();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // cancelAll(false) runs before super.onDestroy, while the activity is still usable.
        presenter.cancelAll(false);
        super.onDestroy();
    }

    /**
     * Each argument is applied only when it is not empty; an empty one leaves that view's current
     * text in place. The four money values are passed through formatFenString and prefixed with
     * the R.string.money text.
     */
    @Override
    public void initViewData(String cinemaName, String memberCardName, String memberGradeName, String cardUsefulTime, String memberShipFee, String memberCardCost, String memberCardMinAmount, String total) {

        if(!CommonUtils.getInstance().isEmpty(cinemaName)){
            amccoCinemaName.setText(cinemaName);
        }

        if (!CommonUtils.getInstance().isEmpty(memberCardName)) {
            amccoMemberCardName.setText(memberCardName);
            ihbTvName.setText(memberCardName);

        }

        if (!CommonUtils.getInstance().isEmpty(memberGradeName)) {
            // grade type text is looked up as a string resource by name
            String gradeTypeResName = "tv_card_type_" + memberGradeName.toLowerCase();
            int resId = getResources().getIdentifier(gradeTypeResName, "string", getPackageName());
            // getIdentifier returns 0 when no string has that name, and the grade view then keeps
            // its current text.
            if (resId != 0) {
                amccoMemberGradeTypeName.setText(getString(resId));
            }
        }

        if (!CommonUtils.getInstance().isEmpty(cardUsefulTime)) {
            amccoMemberCardUsefulTime.setText(cardUsefulTime);
        }

        if (!CommonUtils.getInstance().isEmpty(memberShipFee)) {
            amccoMemberShipFee.setText(getString(R.string.money) + NumberFormatter.getInstance().formatFenString(memberShipFee));
        }

        if (!CommonUtils.getInstance().isEmpty(memberCardCost)) {
            amccoCardCost.setText(getString(R.string.money) + NumberFormatter.getInstance().formatFenString(memberCardCost));
        }

        if (!CommonUtils.getInstance().isEmpty(memberCardMinAmount)) {
            amccoMemberCardMin.setText(getString(R.string.money) + NumberFormatter.getInstance().formatFenString(memberCardMinAmount));
        }

        if (!CommonUtils.getInstance().isEmpty(total)) {
            totalTextView.setText(getString(R.string.money) + NumberFormatter.getInstance().formatFenString(total));
        }

    }

    @OnClick(R.id.amcco_ensure_bt)
    public void onClickEnsure() {
        presenter.confirmPay();
    }

    @OnClick(R.id.ihb_bt_back)
    public void onClickBack() {
        // Calls onRetry before finishing, just as onBackPressed does, so both ways of leaving
        // notify the presenter.
        presenter.onRetry();
        finish();
    }

    @OnItemClick(R.id.amcco_pay_method_list)
    public void onItemClickPayMethod(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row index goes straight to the presenter; nothing is selected here.
        presenter.selectPayTool(position);
    }




    @Override
    public void applyingMemberCard() {
        DialogHelper.getInstance().showLoading(this, getString(R.string.ordering), false, false);
    }

    @Override
    public void applyMemberCardMessageSuccess() {
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showToast(this, getString(R.string.apply_member_card_success));
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void payFail(String message) {
        DialogHelper.getInstance().dismissLoading();

        // A null or empty message falls back to the generic pay failure text.
        if (CommonUtils.getInstance().isEmpty(message)) {
            CommonUtils.getInstance().showToast(this, getString(R.string.pay_fail));
        } else {
            CommonUtils.getInstance().showToast(this, message);
        }
    }

    @Override
    public void applyMemberCardFail(String message) {
        DialogHelper.getInstance().dismissLoading();

        // A non-empty server message is shown as is; otherwise the fixed creation failure text is
        // used.
        if (!CommonUtils.getInstance().isEmpty(message)) {
            CommonUtils.getInstance().showToast(this, message);
        } else {
            CommonUtils.getInstance().showToast(this, getString(R.string.create_apply_member_card_fail));
        }

    }


    @Override
    public void qryApplyMemberCarding() {
        // The current loader is dismissed first, so the query loader replaces it instead of being
        // stacked on it.
        DialogHelper.getInstance().dismissLoading();
        DialogHelper.getInstance().showLoading(this, getString(R.string.qry_member_card_apply), false, false);
    }

    @Override
    public void qryApplyMemberCardFail(String message, boolean isCardOrderType) {

        DialogHelper.getInstance().dismissLoading();

        // There are three outcomes. When isCardOrderType is true, message is treated as a state
        // code and mapped to a string resource; for example "2" looks up "card_order_type_2", and
        // a missing resource falls back to the generic query failure text. Otherwise the message
        // is shown verbatim. Every branch uses the same retry callback and passes false as the
        // last argument.
        if (!CommonUtils.getInstance().isEmpty(message)) {
            if (isCardOrderType) {
                String stateResName = "card_order_type_" + message;
                int resId = getResources().getIdentifier(stateResName, "string", packageName);
                if (resId != 0) {
                    DialogHelper.getInstance().showSwitchDialog(this, getString(resId), getString(R.string.retry), getString(R.string.cancel), qryApplyMemberCardRetryCallback, false).show();
                } else {
                    DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.qry_member_card_apply_fail), getString(R.string.retry), getString(R.string.cancel), qryApplyMemberCardRetryCallback, false).show();
                }
            } else {
                DialogHelper.getInstance().showSwitchDialog(this, message, getString(R.string.retry), getString(R.string.cancel), qryApplyMemberCardRetryCallback, false).show();
            }
        } else {
            DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.qry_member_card_apply_fail), getString(R.string.retry), getString(R.string.cancel), qryApplyMemberCardRetryCallback, false).show();
        }
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity as its Activity.
        return this;
    }


    @Override
    public void initPayMethods(List<PayToolVo> showPayTools, int selectPosition) {
        // Dismisses whatever loader is open before the list is drawn.
        DialogHelper.getInstance().dismissLoading();
        showPayMethods(showPayTools, selectPosition);
    }

    /**
     * The first call creates the adapter and attaches it to the list. Later calls replace its data
     * and selection and call notifyDataSetChanged, so the same adapter is kept. setListViewHeight
     * is called after both paths because the number of rows can change with each call.
     */
    private void showPayMethods(List<PayToolVo> showPayTools, int selectPosition) {
        if (payMethodAdapter == null) {
            payMethodAdapter = new PayToolAdapter(this, showPayTools, null, selectPosition);
            amccoPayMethodList.setAdapter(payMethodAdapter);
        } else {
            payMethodAdapter.setData(showPayTools);
            payMethodAdapter.setSelectPosition(selectPosition);
            payMethodAdapter.notifyDataSetChanged();
        }

        CommonUtils.getInstance().setListViewHeight(amccoPayMethodList);
    }


    @Override
    public void loadingPayTool() {
        DialogHelper.getInstance().showLoading(this, getString(R.string.loading_pay_method), false);
    }

    @Override
    public void loadingPayToolFail(String message) {
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showToast(this, getString(R.string.loading_pay_tool_fail));
        // A toast and a switch dialog both show the same fixed failure text. The dialog's ensure
        // and cancel choices go to loadPayToolFailCallback.
        DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.loading_pay_tool_fail), getString(R.string.ensure), getString(R.string.cancel), loadPayToolFailCallback).show();
    }


    @Override
    public void noSelectPayMethod() {
        // Only shows a toast prompting the user to choose a pay method.
        CommonUtils.getInstance().showToast(this, getString(R.string.select_pay_method));
    }

    @Override
    public void cancelLoading() {
        DialogHelper.getInstance().dismissLoading();
    }


    @Override
    public void onBackPressed() {
        // onRetry must run before super.onBackPressed, which finishes the activity.
        presenter.onRetry();
        super.onBackPressed();
    }
}
