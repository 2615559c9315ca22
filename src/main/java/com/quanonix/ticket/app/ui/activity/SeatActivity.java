/*
 * Shows a showing's seat map and forwards every user choice to SeatPresenter. The presenter is
 * attached with the saved state and the intent, and is told of each resume. Its SeatVInterface
 * callbacks fill the header, report an unpaid order in a two-button dialog, build the seat grid
 * and colour it. A seat click is mapped back to its model by the view's index in the grid, so the
 * seats list and the grid's children must stay in the same order.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.alipics.movie.seat.model.FlagSeatMap;
import com.alipics.movie.seat.model.FlagSeatMo;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.SeatPresenter;
import com.quanonix.ticket.app.presenter.vInterface.SeatVInterface;
import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.DateUtils;

import java.util.List;

/**
 * Choosing seats of a showing: the film, cinema, hall, time, language and version, the hall's seats as a
 * grid (free, chosen, taken; couple seats marked), the count chosen and the lock button. After locking it
 * goes on to the goods or the order confirmation.
 */
public class SeatActivity extends TicketBaseActivity implements SeatVInterface, ConfirmCallback, View.OnClickListener {
    /**
     * Created with the activity and attached in onCreate; every click and lifecycle step below
     * passes its work to it.
     */
    private final SeatPresenter presenter = new SeatPresenter();
    TextView filmText;
    TextView cinemaText;
    TextView hallText;
    TextView timeText;
    TextView versionText;
    TextView notTodayText;
    TextView noticeText;
    View errorLayout;
    TextView errorText;
    GridLayout seatGrid;
    TextView countText;
    /**
     * The seats of the section that is drawn; seats.get(i) belongs to grid child i. It stays null
     * until showSectionSeat runs.
     */
    private List<FlagSeatMo> seats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat);
        filmText = (TextView) findViewById(R.id.as_film);
        cinemaText = (TextView) findViewById(R.id.as_cinema);
        hallText = (TextView) findViewById(R.id.as_hall);
        timeText = (TextView) findViewById(R.id.as_time);
        versionText = (TextView) findViewById(R.id.as_version);
        notTodayText = (TextView) findViewById(R.id.as_not_today);
        noticeText = (TextView) findViewById(R.id.as_notice);
        errorLayout = findViewById(R.id.as_error_layout);
        errorText = (TextView) findViewById(R.id.as_error_message);
        seatGrid = (GridLayout) findViewById(R.id.as_seats);
        countText = (TextView) findViewById(R.id.as_count);
        findViewById(R.id.as_back).setOnClickListener(this);
        findViewById(R.id.as_retry).setOnClickListener(this);
        findViewById(R.id.as_lock_bt).setOnClickListener(this);
        presenter.attachView(this, savedInstanceState, getIntent());
    }

    @Override
    public void onClick(View v) {
        // Only the three fixed buttons and the seat views use this listener, so any other id is a
        // seat view.
        if (v.getId() == R.id.as_back) {
            finish();
        } else if (v.getId() == R.id.as_retry) {
            presenter.checkUnpaidOrder();
        } else if (v.getId() == R.id.as_lock_bt) {
            presenter.lockSeats();
        } else {
            // indexOfChild gives the view's place in the grid, which is the same index in seats
            // because showSectionSeat adds the views in list order.
            presenter.onSeatClick(seats.get(seatGrid.indexOfChild(v)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The bundle returned by presenter.saveState, not outState itself, is what super saves.
        super.onSaveInstanceState(presenter.saveState(outState));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView(false);
        DialogHelper.getInstance().dismissLoading();
        super.onDestroy();
    }

    private void loading(int tip) {
        DialogHelper.getInstance().showLoading(this, getString(tip), false);
    }

    private void showError(String message) {
        // The loading dialog is dismissed first so the error panel is not left underneath it;
        // retry then runs the unpaid-order check again.
        DialogHelper.getInstance().dismissLoading();
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }

    @Override
    public void receiveFilmName(String name) {
        filmText.setText(name);
    }

    @Override
    public void receiveCinemaName(String name) {
        cinemaText.setText(name);
    }

    @Override
    public void receiveHallName(String name) {
        hallText.setText(name);
    }

    @Override
    public void receiveDateTime(long startTime, long endTime) {
        // Only the start time carries a date; the end time is formatted as a time alone.
        timeText.setText(getString(R.string.seat_time, DateUtils.formatDate(startTime, true),
                DateUtils.formatTime(startTime), DateUtils.formatTime(endTime)));
    }

    @Override
    public void receiveLanguageAndVision(String language, String vision) {
        versionText.setText(language + " " + vision);
    }

    @Override
    public void isNotTodaySchedule(long showMilliseconds) {
        notTodayText.setVisibility(View.VISIBLE);
        notTodayText.setText(getString(R.string.seat_not_today, DateUtils.formatDate(showMilliseconds, false)));
    }

    @Override
    public void isCheckSeat() {
        loading(R.string.seat_checking);
    }

    @Override
    public void isCheckSeatSuccess() {
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void isCheckSeatFail() {
        showError(getString(R.string.seat_check_fail));
    }

    /** The account has an unpaid order: see it, or cancel it and go on choosing. */
    @Override
    public void showUnPaidOrder() {
        DialogHelper.getInstance().dismissLoading();
        // This activity is the dialog's callback. The see-order button leads to onConfirm and the
        // cancel-order button to onCancel, in the order the buttons are passed.
        DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.seat_unpaid_order),
                getString(R.string.seat_see_order), getString(R.string.seat_cancel_order), this, false).show();
    }

    @Override
    public void onConfirm() {
        presenter.gotoUnpaidOrder();
    }

    @Override
    public void onCancel() {
        presenter.cancelUnpaidOrder();
    }

    @Override
    public void gotoOrderDetail(Bundle bundle) {
        startActivity(new Intent(this, MyOrderDetailActivity.class).putExtras(bundle));
        // The seat screen closes, so going back from the order detail does not return here.
        finish();
    }

    @Override
    public void showCancelOrderLoading() {
        loading(R.string.order_detail_updating);
    }

    @Override
    public void cancelOrderSuccess() {
        DialogHelper.getInstance().dismissLoading();
        showTips(getString(R.string.seat_order_cancelled));
    }

    @Override
    public void cancelOrderFail(String message) {
        DialogHelper.getInstance().dismissLoading();
        showTips(CommonUtils.getInstance().isEmpty(message) ? getString(R.string.order_detail_update_fail) : message);
    }

    @Override
    public void loadingSeat() {
        // A new load hides any earlier error first.
        errorLayout.setVisibility(View.GONE);
        loading(R.string.seat_loading);
    }

    @Override
    public void receiveSeatList(List<FlagSeatMap> data) {
        DialogHelper.getInstance().dismissLoading();
        // Only the dialog and the error panel change here; the grid itself is drawn by
        // showSectionSeat.
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void receiveEmptySeatList() {
        showError(getString(R.string.seat_empty));
    }

    @Override
    public void receiveSeatListFail(String msg) {
        // An empty message falls back to the generic load-failure text.
        showError(CommonUtils.getInstance().isEmpty(msg) ? getString(R.string.seat_load_fail) : msg);
    }

    @Override
    public void showNotice(String longText) {
        noticeText.setVisibility(View.VISIBLE);
        noticeText.setText(longText);
    }

    /** The section's seats as a grid, each at its row and column, named by its place. */
    @Override
    public void showSectionSeat(FlagSeatMap section) {
        // The list is swapped before the views are rebuilt, which keeps seats and the grid's
        // children in step.
        seats = section.oneSeats;
        seatGrid.removeAllViews();
        // Every seat cell gets the same size in pixels, read from the seat_size dimension.
        int size = getResources().getDimensionPixelSize(R.dimen.seat_size);
        for (final FlagSeatMo seat : seats) {
            TextView seatView = new TextView(this);
            seatView.setText(seat.seatMo.name);
            // The tag carries the seat id along with the view.
            seatView.setTag(seat.seatMo.seatId);
            // The size is in scaled pixels.
            seatView.setTextSize(10);
            seatView.setGravity(Gravity.CENTER);
            seatView.setOnClickListener(this);
            // Model rows and columns start at 1 and GridLayout's at 0, so a seat in row 3, column
            // 5 goes to cell (2, 4). Gaps in the numbering leave empty cells.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(seat.seatMo.row - 1),
                    GridLayout.spec(seat.seatMo.column - 1));
            params.width = size;
            params.height = size;
            // A 2-pixel margin on each side keeps neighbouring seats apart.
            params.setMargins(2, 2, 2, 2);
            seatGrid.addView(seatView, params);
        }
    }

    /** The count chosen, and each seat's colour: free, chosen, taken; free couple seats in their own. */
    @Override
    public void refreshSelectSeatCount(int selectedCount) {
        countText.setText(getString(R.string.seat_count, selectedCount));
        // The null check lets the count update before any section is drawn, in which case no seat
        // is coloured.
        for (int i = 0; seats != null && i < seats.size(); i++) {
            FlagSeatMo seat = seats.get(i);
            // Status 2 is chosen and any status other than 1 is taken. Status 1 is free, shown in
            // the couple colour when isLover() holds: a couple seat with status 1 gets
            // seat_couple.
            int colour = seat.status == 2 ? R.color.seat_chosen : seat.status != 1 ? R.color.seat_taken
                    : seat.isLover() ? R.color.seat_couple : R.color.seat_free;
            seatGrid.getChildAt(i).setBackgroundColor(getResources().getColor(colour));
        }
    }

    @Override
    public void selectSeatIsEmpty() {
        showTips(getString(R.string.seat_choose_first));
    }

    @Override
    public void cantSelectCast() {
        // The message includes the presenter's seat limit.
        showTips(getString(R.string.seat_too_many, SeatPresenter.MAX_SEATS));
    }

    @Override
    public void lockingSeat() {
        loading(R.string.seat_locking);
    }

    @Override
    public void lockSeatSuccess() {
        // Only the dialog closes here; the next screen opens through goToGood or goToPay.
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void lockSeatFail(String result) {
        DialogHelper.getInstance().dismissLoading();
        showTips(CommonUtils.getInstance().isEmpty(result) ? getString(R.string.seat_lock_fail) : result);
    }

    /** The goods with a ticket. */
    @Override
    public void goToGood(Bundle bundle) {
        startActivity(new Intent(this, GoodsListActivity.class).putExtras(bundle));
    }

    /** The order confirmation. */
    @Override
    public void goToPay(Bundle bundle) {
        startActivity(new Intent(this, ConfirmOrderActivity.class).putExtras(bundle));
    }

    @Override
    public void backWillUnLockSeat() {
        // Tells the user the chosen seats are released on leaving.
        showTips(getString(R.string.seat_released));
    }

    @Override
    public void loginCancel() {
        // Without a login the screen closes.
        finish();
    }

    private void showTips(String tips) {
        CommonUtils.getInstance().showToast(this, tips);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
