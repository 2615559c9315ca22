/*
 * Shows one order and acts on it through MyOrderDetailPresenter. The presenter is attached with
 * the saved state and the launching intent, and the order is queried on every resume. The
 * presenter fills the screen through the MyOrderDetailVInterface callbacks. updateOrderDetail
 * resets the view on each load; payOrder then starts a pay countdown, or showCodesDetail shows the
 * pickup codes. The one timer held is cancelled before a new one starts, on every order update and
 * on destroy. When it runs out, the presenter's onCountdownFinished is called.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.MyOrderDetailPresenter;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vInterface.MyOrderDetailVInterface;
import com.quanonix.ticket.app.presenter.vModel.GoodVo;
import com.quanonix.ticket.app.presenter.vModel.OrderStatus;
import com.quanonix.ticket.app.presenter.vModel.OrderVo;
import com.quanonix.ticket.app.presenter.vModel.TicketInfoVo;
import com.quanonix.ticket.app.ui.adapter.CodesPageAdapter;
import com.quanonix.ticket.app.ui.adapter.GoodsDetailListAdapter;
import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One order: its status, showing, seats, goods, total and cinema phone; an unpaid order's time left to
 * pay with pay and cancel, a paid order's pickup codes and, where the cinema allows, its refund.
 */
public class MyOrderDetailActivity extends TicketBaseActivity implements MyOrderDetailVInterface, View.OnClickListener, ConfirmCallback {
    /**
     * Created with the activity and attached in onCreate; every button and lifecycle step below
     * passes its work to it.
     */
    private final MyOrderDetailPresenter presenter = new MyOrderDetailPresenter();
    TextView titleText;
    View errorLayout;
    TextView errorText;
    View contentLayout;
    TextView statusText;
    TextView filmText;
    TextView cinemaText;
    TextView seatsText;
    TextView totalText;
    TextView goodsText;
    ViewGroup goodsList;
    View codesLayout;
    ViewPager codesPager;
    TextView codesPasswordText;
    TextView phoneText;
    View payLayout;
    TextView timeLeftText;
    View refundButton;
    /**
     * Set by updateTitle and read by showCodesDetail to pick the code key. If codes are shown
     * before any title, it is null and the key falls back to confirmationId.
     */
    private String orderType;
    /**
     * Null when no countdown is running; stopPayTimer cancels it and clears it.
     */
    private CountDownTimer payTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        titleText = (TextView) findViewById(R.id.amod_title);
        errorLayout = findViewById(R.id.amod_error_layout);
        errorText = (TextView) findViewById(R.id.amod_error_message);
        contentLayout = findViewById(R.id.amod_content);
        statusText = (TextView) findViewById(R.id.amod_status);
        filmText = (TextView) findViewById(R.id.amod_film);
        cinemaText = (TextView) findViewById(R.id.amod_cinema);
        seatsText = (TextView) findViewById(R.id.amod_seats);
        totalText = (TextView) findViewById(R.id.amod_total);
        goodsText = (TextView) findViewById(R.id.amod_goods);
        goodsList = (ViewGroup) findViewById(R.id.amod_goods_list);
        codesLayout = findViewById(R.id.amod_codes_layout);
        codesPager = (ViewPager) findViewById(R.id.amod_codes_pager);
        codesPasswordText = (TextView) findViewById(R.id.amod_codes_password);
        phoneText = (TextView) findViewById(R.id.amod_phone);
        payLayout = findViewById(R.id.amod_pay_layout);
        timeLeftText = (TextView) findViewById(R.id.amod_time_left);
        refundButton = findViewById(R.id.amod_refund_bt);
        // All seven buttons share this activity as their listener, and onClick dispatches on the
        // view id.
        for (int id : new int[]{R.id.amod_back, R.id.amod_retry, R.id.amod_goods, R.id.amod_phone, R.id.amod_pay_bt,
                R.id.amod_cancel_bt, R.id.amod_refund_bt}) {
            findViewById(id).setOnClickListener(this);
        }
        presenter.attachView(this, savedInstanceState, getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order is queried on every resume, not only on create, so returning from paying or
        // from another screen shows the current status.
        presenter.queryOrderStatus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The bundle returned by presenter.saveState, not outState itself, is what super saves.
        super.onSaveInstanceState(presenter.saveState(outState));
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so its onFinish cannot reach the presenter after the
        // presenter is detached.
        stopPayTimer();
        presenter.onDetach(false);
        DialogHelper.getInstance().dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.amod_back) {
            onClickBackBtn();
        } else if (id == R.id.amod_retry) {
            presenter.queryOrderStatus();
        } else if (id == R.id.amod_goods) {
            presenter.gotoGoodsList();
        } else if (id == R.id.amod_phone) {
            presenter.callCinemaPhone();
        } else if (id == R.id.amod_pay_bt) {
            presenter.payOrder();
        } else if (id == R.id.amod_cancel_bt) {
            // The cancel question is built from the time-left text exactly as it reads at the
            // moment of the click.
            cancelOrder(timeLeftText.getText().toString());
        } else if (id == R.id.amod_refund_bt) {
            presenter.refundOrder();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the header's back button both leave through the presenter, which
        // picks where back leads.
        presenter.goBack();
    }

    @Override
    public void onClickBackBtn() {
        presenter.goBack();
    }

    @Override
    public void showLoadingView() {
        DialogHelper.getInstance().showLoading(this, getString(R.string.confirm_order_loading), false);
    }

    @Override
    public void cancelLoadingView() {
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void updateTitle(String title) {
        orderType = title;
        // Any title other than the goods type gets the ticket title.
        titleText.setText(OrderStatus.GOODS_TYPE.equals(title) ? R.string.order_detail_goods_title : R.string.order_detail_ticket_title);
    }

    @Override
    public void showErrorView(String error) {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // An empty error falls back to the generic load-failure text.
        errorText.setText(CommonUtils.getInstance().isEmpty(error) ? getString(R.string.order_detail_load_fail) : error);
    }

    @Override
    public void updateOrderDetail(OrderVo order) {
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        statusText.setText(statusText(this, order));
        TicketInfoVo ticket = order.getTicketInfo();
        // An order without a ticket hides the film and seat lines, and its cinema line shows only
        // the order's cinema name.
        filmText.setVisibility(ticket == null ? View.GONE : View.VISIBLE);
        seatsText.setVisibility(ticket == null ? View.GONE : View.VISIBLE);
        if (ticket == null) {
            cinemaText.setText(order.getCinemaName());
        } else {
            filmText.setText(getString(R.string.order_detail_film, ticket.getFilmName(), ticket.getLanguage(), ticket.getVision()));
            cinemaText.setText(getString(R.string.order_detail_cinema, ticket.getCinemaName(), ticket.getHallName(),
                    DateUtils.formatDate(ticket.getShowTime(), true) + " " + DateUtils.formatTime(ticket.getShowTime())));
            seatsText.setText(getString(R.string.order_detail_seats, ticket.getSeatText()));
        }
        totalText.setText(getString(R.string.order_detail_total, NumberFormatter.getInstance().formatFenString(order.getTotalAmount())));
        int goodsCount = order.getGoodsList().size();
        // The goods line shows only when the order has goods. The rows under it are cleared on
        // each load and are drawn again only by gotoGoodsListView.
        goodsText.setVisibility(goodsCount == 0 ? View.GONE : View.VISIBLE);
        goodsText.setText(getString(R.string.order_detail_goods, goodsCount));
        goodsList.removeAllViews();
        phoneText.setText(getString(R.string.order_detail_phone, order.getCinemaPhone()));
        // The codes, the pay area and the countdown are reset on each load so nothing from an
        // earlier state stays on screen; payOrder and showCodesDetail show them again.
        codesLayout.setVisibility(View.GONE);
        payLayout.setVisibility(View.GONE);
        stopPayTimer();
        refundButton.setVisibility(order.canRefund() ? View.VISIBLE : View.GONE);
    }

    /** The order's status as the screens show it (string order_status_<status>), else as the server names it. */
    static String statusText(Activity activity, OrderVo order) {
        // getIdentifier looks the string up by its name, so status PAID looks for
        // order_status_paid. A result of 0 means there is no such string, and the raw status is
        // shown instead.
        int resId = activity.getResources().getIdentifier("order_status_" + order.getStatus().toLowerCase(), "string",
                activity.getPackageName());
        return resId == 0 ? order.getStatus() : activity.getString(resId);
    }

    /** Shows the pay and cancel buttons and the time left until outTime (epoch ms). */
    @Override
    public void payOrder(String orderId, String isZeroValue, String outTime) {
        payLayout.setVisibility(View.VISIBLE);
        // Any earlier timer is cancelled so two countdowns never write to the same text.
        stopPayTimer();
        // Math.max keeps the length at zero or more: if outTime has already passed, the timer runs
        // for 0 ms and onFinish follows almost at once. Ticks come every second.
        payTimer = new CountDownTimer(Math.max(0, Long.parseLong(outTime) - System.currentTimeMillis()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftText.setText(getString(R.string.order_detail_time_left,
                        DateUtils.createFormat("mm:ss").format(new Date(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                presenter.onCountdownFinished();
            }
        };
        payTimer.start();
    }

    /**
     * Does nothing when no timer exists, so it can be called on every order update and on destroy.
     */
    private void stopPayTimer() {
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
    }

    /** Asks before the unpaid order is cancelled. */
    @Override
    public void cancelOrder(String outTime) {
        // The choice comes back through this activity's ConfirmCallback methods: the cancel button
        // leads to onConfirm, and the keep button leads to onCancel, which does nothing.
        DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.order_detail_cancel_ask, outTime),
                getString(R.string.order_detail_cancel), getString(R.string.order_detail_keep), this).show();
    }

    /** The cancel question's left button. */
    @Override
    public void onConfirm() {
        presenter.cancelOrder();
    }

    @Override
    public void onCancel() {
    }

    /** The time to pay ran out: the order is loaded again and shows it can no longer be paid. */
    @Override
    public void countDownFinish() {
        // The pay area is hidden at once, before the reloaded order arrives.
        payLayout.setVisibility(View.GONE);
        presenter.queryOrderStatus();
    }

    @Override
    public void showCodesDetail(String codes, String seat) {
        HashMap<String, String> code = new HashMap<>();
        // A goods order stores its code under goodCode and any other order under confirmationId.
        // The single page holds that one code.
        code.put(OrderStatus.GOODS_TYPE.equals(orderType) ? "goodCode" : "confirmationId", codes);
        List<HashMap<String, String>> pages = new ArrayList<>();
        pages.add(code);
        codesPager.setAdapter(new CodesPageAdapter(this, pages));
        codesPasswordText.setText(getString(R.string.order_detail_code_password, seat));
        codesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void gotoGoodsListView(List<GoodVo> goodVos) {
        // Each adapter row is inflated straight into the goods container rather than into a list
        // view. Old rows are removed first so tapping the goods line again does not duplicate
        // them.
        GoodsDetailListAdapter adapter = new GoodsDetailListAdapter(this, goodVos);
        goodsList.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            goodsList.addView(adapter.getView(i, null, goodsList));
        }
    }

    @Override
    public void callCinemaPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it places no call on its own.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void showCancelOrderLoading() {
        DialogHelper.getInstance().showLoading(this, getString(R.string.order_detail_updating), false);
    }

    @Override
    public void cancelOrderSuccess() {
        // This only closes the dialog and shows a toast; the order is not reloaded here.
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showToast(this, getString(R.string.order_detail_updated));
    }

    @Override
    public void cancelOrderFail(String message) {
        DialogHelper.getInstance().dismissLoading();
        // An empty message falls back to a generic failure text.
        CommonUtils.getInstance().showToast(this, CommonUtils.getInstance().isEmpty(message) ? getString(R.string.order_detail_update_fail) : message);
    }

    @Override
    public void showTips(String tips) {
        CommonUtils.getInstance().showToast(this, tips);
    }

    @Override
    public void gotoSuccess(Bundle data) {
        // The bundle from the presenter is passed on unchanged as the extras.
        startActivity(new Intent(this, PaySuccessActivity.class).putExtras(data));
    }

    @Override
    public void goBackToMain() {
        // If MainActivity is already in the task, the activities above it are closed; this screen
        // then finishes as well.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void justBack() {
        finish();
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
