/*
 * The recharge screen is a view for MemberCardRechargePresenter. User actions go to the presenter:
 * a preset tap, a typed amount, a pay tool pick or the pay button. The presenter calls back
 * through the MemberCardRechargeMVPInterce methods to fill the preset labels, the hint and the pay
 * tool list, and to show loading and toasts. State lives in the presenter and is saved and
 * restored through it. On a successful recharge, the bundle the presenter builds opens the result
 * screen.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.MemberCardRechargePresenter;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardRechargeMVPInterce;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.app.ui.adapter.PayToolAdapter;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

/**
 * Recharges a card (IntentKeys.memberCard): five preset amounts from the card's minimum up, or an amount
 * typed (at least the minimum, below 50 000 yuan), a pay tool, pay. A paid recharge opens its result and
 * returns RESULT_OK.
 */
public class MemberCardRecharegeActivity extends TicketBaseActivity implements MemberCardRechargeMVPInterce,
        View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {
    /**
     * Order matters. Index i is the label that receiveMinRecharge(i+1) fills through showAmount,
     * and i+1 is the 1-based value passed to onAmountSelected. So the third button is index 2 and
     * selects amount 3.
     */
    private static final int[] AMOUNTS = {R.id.amcrg_amount_1, R.id.amcrg_amount_2, R.id.amcrg_amount_3,
            R.id.amcrg_amount_4, R.id.amcrg_amount_5};

    private MemberCardRechargePresenter presenter;
    private EditText amountEdit;
    private ListView payToolList;
    private PayToolAdapter payToolAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_recharge);
        ((TextView) findViewById(R.id.ihb_tv_name)).setText(R.string.card_recharge);
        findViewById(R.id.ihb_bt_back).setOnClickListener(this);
        findViewById(R.id.amcrg_pay_bt).setOnClickListener(this);
        for (int id : AMOUNTS) {
            findViewById(id).setOnClickListener(this);
        }
        amountEdit = (EditText) findViewById(R.id.amcrg_amount_etv);
        amountEdit.addTextChangedListener(this);
        payToolList = (ListView) findViewById(R.id.amcrg_pay_list);
        payToolList.setOnItemClickListener(this);
        presenter = new MemberCardRechargePresenter();
        // The presenter gets the saved state and the intent with the card, and from then on drives
        // the callbacks below. Attaching comes last so every view it fills has already been found.
        presenter.attachRechargeView(this, savedInstanceState, getIntent());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.amcrg_pay_bt) {
            presenter.submitRecharge();
        } else if (v.getId() == R.id.ihb_bt_back) {
            finish();
        } else {
            // Clearing the typed amount fires afterTextChanged with empty text, which that method
            // ignores. So the preset selection made next is not undone, and the presenter is not
            // sent a typed value.
            amountEdit.setText("");
            for (int i = 0; i < AMOUNTS.length; i++) {
                // Only the tapped preset stays selected. For example, tapping the third button
                // selects it, deselects the other four and calls onAmountSelected(3).
                findViewById(AMOUNTS[i]).setSelected(AMOUNTS[i] == v.getId());
                if (AMOUNTS[i] == v.getId()) {
                    presenter.onAmountSelected(i + 1);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The presenter records the chosen position before the adapter redraws the list with that
        // row highlighted.
        presenter.onPayToolSelected(position);
        payToolAdapter.setSelectPosition(position);
        payToolAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is not passed on, so clearing the field, as onClick does, leaves the
        // presenter's amount alone. Any typed character deselects all presets and sends the whole
        // text for the presenter to check.
        if (s.length() > 0) {
            for (int id : AMOUNTS) {
                findViewById(id).setSelected(false);
            }
            presenter.onAmountChanged(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState and returns the bundle that the superclass
        // then saves.
        super.onSaveInstanceState(presenter.saveState(outState));
    }

    @Override
    protected void onDestroy() {
        // The presenter's service is released and the presenter detached before the shared loading
        // dialog is hidden.
        presenter.releaseService();
        presenter.onDetach(false);
        DialogHelper.getInstance().dismissLoading();
        super.onDestroy();
    }

    /**
     * Every message shown through here first hides the loading dialog, so a failure toast is not
     * left behind a spinner.
     */
    private void toast(String message) {
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showToast(this, message);
    }

    /**
     * Prefixes the currency text to the fen value formatted by NumberFormatter; index is 0-based
     * into AMOUNTS.
     */
    private void showAmount(int index, String fen) {
        ((TextView) findViewById(AMOUNTS[index])).setText(
                getString(R.string.money) + NumberFormatter.getInstance().formatFenString(fen));
    }

    @Override
    public void receiveMinRecharge1(String data) {
        showAmount(0, data);
    }

    @Override
    public void receiveMinRecharge2(String data) {
        showAmount(1, data);
    }

    @Override
    public void receiveMinRecharge3(String data) {
        showAmount(2, data);
    }

    @Override
    public void receiveMinRecharge4(String data) {
        showAmount(3, data);
    }

    @Override
    public void receiveMinRecharge5(String data) {
        showAmount(4, data);
    }

    /** The minimum, as the hint of the amount typed. */
    @Override
    public void receiveMinRecharge6(String data) {
        amountEdit.setHint(getString(R.string.card_recharge_min_hint, NumberFormatter.getInstance().formatFenString(data)));
    }

    @Override
    public void loadingPayToolFail(String message) {
        // A null message from the presenter falls back to the local text; rechargeFail and payFail
        // do the same.
        toast(message != null ? message : getString(R.string.loading_pay_tool_fail));
    }

    @Override
    public void loadingPayTool() {
        DialogHelper.getInstance().showLoading(this, getString(R.string.loading_pay_method), false);
    }

    @Override
    public void receivePaymenthod(List<PayToolVo> data, int selectValue) {
        DialogHelper.getInstance().dismissLoading();
        // The first call builds the adapter with the list and the selected position. Later calls
        // reuse it, swapping in the data and selection and redrawing.
        if (payToolAdapter == null) {
            payToolAdapter = new PayToolAdapter(this, data, null, selectValue);
            payToolList.setAdapter(payToolAdapter);
        } else {
            payToolAdapter.setData(data);
            payToolAdapter.setSelectPosition(selectValue);
            payToolAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectPayMethodIsEmpty() {
        toast(getString(R.string.select_pay_method));
    }

    @Override
    public void rechargeing() {
        DialogHelper.getInstance().showLoading(this, getString(R.string.card_recharging), false);
    }

    @Override
    public void rechargeFail(String message) {
        toast(message != null ? message : getString(R.string.card_recharge_fail));
    }

    @Override
    public void rechargeSuccess(Bundle bundle) {
        DialogHelper.getInstance().dismissLoading();
        // The presenter's bundle becomes the result screen's extras. The result is set before
        // finish so the caller sees RESULT_OK.
        startActivity(new Intent(this, MemberCardRechargeSuccessActivity.class).putExtras(bundle));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelLoading() {
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void payFail(String msg) {
        toast(msg != null ? msg : getString(R.string.pay_fail));
    }

    @Override
    public void rechargeMoneyIsEmpty() {
        toast(getString(R.string.card_recharge_amount_empty));
    }

    @Override
    public void illegalMoney() {
        toast(getString(R.string.card_recharge_amount_illegal));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void inputBiggerThanMin() {
        toast(getString(R.string.card_recharge_below_min));
    }

    @Override
    public void intputSmallerThanMax(String maxPrice) {
        toast(getString(R.string.card_recharge_above_max, maxPrice));
    }

    @Override
    public void illegal() {
        toast(getString(R.string.card_recharge_illegal));
    }
}
