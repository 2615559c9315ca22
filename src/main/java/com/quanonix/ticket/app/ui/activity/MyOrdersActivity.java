/*
 * Lists the user's orders through MyOrdersPresenter, loading them on every resume. Unpaid and paid
 * orders arrive in two calls, and each call replaces its own list and redraws every row from both
 * lists. The loading dialog stays up until the paid orders arrive or the load fails, because
 * receiveUnpaidOrders does not dismiss it. A tapped row's position goes to the presenter, and
 * gotoOrderDetail opens the detail with the bundle it is given.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.MyOrdersPresenter;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vInterface.MyOrdersVInterface;
import com.quanonix.ticket.app.presenter.vModel.OrderVo;
import com.quanonix.ticket.app.presenter.vModel.TicketInfoVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders, opened from the mine tab: the unpaid orders, then the paid ones, one row each; a row opens
 * the order's detail. The lists are loaded again on each return; leaving the login they need leaves the screen.
 */
public class MyOrdersActivity extends TicketBaseActivity implements MyOrdersVInterface, AdapterView.OnItemClickListener,
        View.OnClickListener {
    private final MyOrdersPresenter presenter = new MyOrdersPresenter();
    /**
     * Unpaid and paid orders are kept apart so either list can be replaced on its own; showRows
     * joins them.
     */
    private final List<OrderVo> unpaidOrders = new ArrayList<>();
    private final List<OrderVo> paidOrders = new ArrayList<>();
    /**
     * Holds the row texts only; row n describes the nth order, counting the unpaid orders first
     * and then the paid ones.
     */
    private ArrayAdapter<String> rows;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        ListView list = (ListView) findViewById(R.id.amo_list);
        // Each row uses the listitem_my_order layout, with its text in tv_order.
        rows = new ArrayAdapter<>(this, R.layout.listitem_my_order, R.id.tv_order);
        list.setAdapter(rows);
        list.setOnItemClickListener(this);
        emptyText = (TextView) findViewById(R.id.amo_empty);
        findViewById(R.id.amo_back).setOnClickListener(this);
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orders reload on every resume, so a change made on the detail screen shows on return.
        presenter.loadOrders();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView(false);
        DialogHelper.getInstance().dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts the unpaid rows first and then the paid rows, in the order showRows
        // builds them.
        presenter.onOrderClick(position);
    }

    @Override
    public void loadingUnpaidOrders() {
        showLoadingDialog(getString(R.string.my_orders_loading));
    }

    @Override
    public void loadingPaidOrders() {
        showLoadingDialog(getString(R.string.my_orders_loading));
    }

    @Override
    public void receiveUnpaidOrders(List<OrderVo> data) {
        // The list is cleared before it is filled, so a reload replaces it instead of appending to
        // it.
        unpaidOrders.clear();
        unpaidOrders.addAll(data);
        showRows();
    }

    @Override
    public void receivePaidOrders(List<OrderVo> data) {
        cancelLoadingDialog();
        paidOrders.clear();
        paidOrders.addAll(data);
        showRows();
    }

    /** One row per order, unpaid ones first: status, film or cinema, and the total. */
    private void showRows() {
        // The empty text is hidden on every redraw; noOrders shows it again.
        emptyText.setVisibility(View.GONE);
        rows.clear();
        List<OrderVo> orders = new ArrayList<>(unpaidOrders);
        orders.addAll(paidOrders);
        for (OrderVo order : orders) {
            TicketInfoVo ticket = order.getTicketInfo();
            // A ticket order's middle part reads as film · cinema. An order without a ticket shows
            // only the cinema name there, between the status text and the formatted total.
            rows.add(getString(R.string.my_orders_row, MyOrderDetailActivity.statusText(this, order),
                    ticket == null ? order.getCinemaName() : ticket.getFilmName() + " · " + order.getCinemaName(),
                    NumberFormatter.getInstance().formatFenString(order.getTotalAmount())));
        }
    }

    @Override
    public void noOrders() {
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMyOrdersfail(String message) {
        cancelLoadingDialog();
        // An empty message falls back to the generic load-failure text.
        showTips(CommonUtils.getInstance().isEmpty(message) ? getString(R.string.my_orders_load_fail) : message);
    }

    @Override
    public void showLoadingDialog(String loadingTips) {
        DialogHelper.getInstance().showLoading(this, loadingTips, false);
    }

    @Override
    public void cancelLoadingDialog() {
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void showTips(String tips) {
        CommonUtils.getInstance().showToast(this, tips);
    }

    @Override
    public void gotoOrderDetail(Bundle bundle) {
        startActivity(getGoToMyOrderDetailIntent().putExtras(bundle));
    }

    @Override
    public Intent getGoToMyOrderDetailIntent() {
        return new Intent(this, MyOrderDetailActivity.class);
    }

    @Override
    public void gotoSuccess(Bundle data) {
        startActivity(new Intent(this, PaySuccessActivity.class).putExtras(data));
    }

    @Override
    public void goBackToMain() {
        // Going back to main only closes this screen, which returns to whatever opened it.
        finish();
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
