/*
 * Shows the outcome of a recharge as a view for MemberCardRechargeSuccessPresenterImpl.
 * attachSuccessView hands the presenter the saved state and the intent. The presenter reports the
 * query through qryRecharging, then through either qryRechargeFail or
 * receiveRechargeSuccessMessage. Each of those two hides the loading dialog before writing the
 * texts. The presenter also builds the bundle saved with the activity and is detached in
 * onDestroy.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.MemberCardRechargeSuccessPresenterImpl;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardRechargeSucessMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;

/**
 * The result of a recharge (IntentKeys.memberCardRechargeVo): its card order is queried, then the card
 * shows with the amount recharged and its new balance.
 */
public class MemberCardRechargeSuccessActivity extends TicketBaseActivity
        implements MemberCardRechargeSucessMVPInterface, View.OnClickListener {
    private MemberCardRechargeSuccessPresenterImpl presenter;
    private TextView messageText;
    private TextView cardText;
    private TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_recharge_success);
        ((TextView) findViewById(R.id.ihb_tv_name)).setText(R.string.card_recharge_result);
        findViewById(R.id.ihb_bt_back).setOnClickListener(this);
        findViewById(R.id.amcrs_done_bt).setOnClickListener(this);
        messageText = (TextView) findViewById(R.id.amcrs_message);
        cardText = (TextView) findViewById(R.id.amcrs_card);
        balanceText = (TextView) findViewById(R.id.amcrs_balance);
        presenter = new MemberCardRechargeSuccessPresenterImpl();
        presenter.attachSuccessView(this, savedInstanceState, getIntent());
    }

    @Override
    public void onClick(View v) {
        // Both the header back button and the done button close the screen.
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter fills outState and returns the bundle that the superclass then saves.
        super.onSaveInstanceState(presenter.buildSuccessBundle(outState));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView(false);
        DialogHelper.getInstance().dismissLoading();
        super.onDestroy();
    }

    @Override
    public void qryRecharging() {
        DialogHelper.getInstance().showLoading(this, getString(R.string.card_recharge_querying), false);
    }

    @Override
    public void qryRechargeFail(String msg, boolean isRefund) {
        DialogHelper.getInstance().dismissLoading();
        messageText.setText(msg != null ? msg : getString(R.string.card_recharge_fail));
    }

    @Override
    public void receiveRechargeSuccessMessage(MemberCardVo cardVo) {
        DialogHelper.getInstance().dismissLoading();
        // The recharged amount is a fen string formatted by NumberFormatter, while the balance
        // below is shown exactly as the card object holds it.
        messageText.setText(getString(R.string.card_recharge_done,
                NumberFormatter.getInstance().formatFenString(cardVo.getRechargeMoney())));
        // Cinema name and card number, joined by a single space.
        cardText.setText(cardVo.getCardCinemaName() + " " + cardVo.getCardNumber());
        balanceText.setText(cardVo.getBalance());
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
