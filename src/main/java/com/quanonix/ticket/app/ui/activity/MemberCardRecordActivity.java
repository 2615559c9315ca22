/*
 * Lists a card's records as a view for MemberCardRecordPresenter. The presenter keeps the selected
 * tab as a record type, 0 for recharge and 1 for consumption, and loads the records. Tab taps go
 * to the presenter and then recolor the tabs. The presenter's callbacks show the loading dialog,
 * then hand a list or an empty message to showRecords, which rebuilds both the list and the empty
 * text. The presenter's state is saved with the activity, and the presenter is detached in
 * onDestroy.
 */
package com.quanonix.ticket.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.MemberCardRecordPresenter;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardRecordVInterface;
import com.quanonix.ticket.app.presenter.vModel.MemberCardRecordVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.MemberCardRecordMo;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A card's records, started from its detail with the card: the recharge tab (shown first) and the
 * consumption tab, each with its own empty message.
 */
public class MemberCardRecordActivity extends TicketBaseActivity implements MemberCardRecordVInterface,
        View.OnClickListener {

    private MemberCardRecordPresenter presenter;
    private TextView cardNoText;
    private TextView rechargeTab;
    private TextView consumeTab;
    private ListView recordList;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_record);
        ((TextView) findViewById(R.id.ihb_tv_name)).setText(R.string.card_records);
        findViewById(R.id.ihb_bt_back).setOnClickListener(this);
        cardNoText = (TextView) findViewById(R.id.amcr_card_no);
        rechargeTab = (TextView) findViewById(R.id.amcr_recharge_tab);
        consumeTab = (TextView) findViewById(R.id.amcr_consume_tab);
        recordList = (ListView) findViewById(R.id.amcr_list);
        emptyText = (TextView) findViewById(R.id.amcr_empty);
        rechargeTab.setOnClickListener(this);
        consumeTab.setOnClickListener(this);
        presenter = new MemberCardRecordPresenter();
        presenter.attachView(this, savedInstanceState, getIntent());
        // Runs after attachView so the tab colors follow the presenter's type, including a type
        // restored from savedInstanceState.
        showTab();
    }

    @Override
    public void onClick(View v) {
        // The tabs are compared by reference. The only other view with this listener is the header
        // back button, which closes the screen.
        if (v == rechargeTab || v == consumeTab) {
            // Recharge maps to type 0 and consumption to 1. The tabs are then recolored from the
            // presenter's type, not from the view that was tapped.
            presenter.onRecordSelected(v == rechargeTab ? 0 : 1);
            showTab();
        } else {
            finish();
        }
    }

    /** The selected tab in blue. */
    private void showTab() {
        // Any type other than 0 colors the consumption tab blue.
        boolean recharge = presenter.getRecordType() == 0;
        rechargeTab.setTextColor(getResources().getColor(recharge ? R.color.blue : R.color.schedule_gray));
        consumeTab.setTextColor(getResources().getColor(recharge ? R.color.schedule_gray : R.color.blue));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(presenter.saveState(outState));
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach(false);
        DialogHelper.getInstance().dismissLoading();
        super.onDestroy();
    }

    @Override
    public void initViewData(String cardNo) {
        cardNoText.setText(cardNo);
    }

    @Override
    public void loadingMemberCardRecord() {
        DialogHelper.getInstance().showLoading(this, getString(R.string.card_records_loading), false);
    }

    @Override
    public void loadingMemberCardRechargeRecord() {
        // Both tabs use the same loading dialog and text.
        loadingMemberCardRecord();
    }

    @Override
    public void loadMemberCardRecordSuccess(MemberCardRecordVo memberCardRecordVo) {
        // Both tabs use the same row layout; only the no-data messages differ, consumption here
        // and recharge in loadMemberCardRechargeRecordNoData.
        showRecords(memberCardRecordVo.records, null);
    }

    @Override
    public void loadMemberCardRecordNoData() {
        showRecords(new ArrayList<MemberCardRecordMo>(), getString(R.string.card_no_consumption));
    }

    @Override
    public void loadMemberCardRechargeRecordSuccess(MemberCardRecordVo memberCardRecordVo) {
        showRecords(memberCardRecordVo.records, null);
    }

    @Override
    public void loadMemberCardRechargeRecordNoData() {
        showRecords(new ArrayList<MemberCardRecordMo>(), getString(R.string.card_no_recharge));
    }

    @Override
    public void loadMemberCardRecordFail(String message) {
        // A failure still goes through showRecords with an empty list, so rows from the previous
        // load are cleared and the error shows in the empty text.
        showRecords(new ArrayList<MemberCardRecordMo>(),
                message != null ? message : getString(R.string.card_records_load_fail));
    }

    /** One row a record: its time, amount and the balance after it; the message when there is none. */
    private void showRecords(List<MemberCardRecordMo> records, String emptyMessage) {
        DialogHelper.getInstance().dismissLoading();
        // record.time is read as milliseconds since the epoch and shown to the minute in this
        // pattern. amount and balance are fen values formatted by NumberFormatter.
        SimpleDateFormat format = DateUtils.createFormat("yyyy-MM-dd HH:mm");
        List<String> rows = new ArrayList<>();
        for (MemberCardRecordMo record : records) {
            rows.add(getString(R.string.card_record_row, format.format(new Date(record.time)),
                    NumberFormatter.getInstance().formatFenString(record.amount),
                    NumberFormatter.getInstance().formatFenString(record.balance)));
        }
        // A new adapter on each call replaces every row from the previous tab or load.
        recordList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        emptyText.setText(emptyMessage);
        // A null message hides the empty text, as after a successful load; any message shows it
        // above an empty list.
        emptyText.setVisibility(emptyMessage == null ? View.GONE : View.VISIBLE);
    }
}
