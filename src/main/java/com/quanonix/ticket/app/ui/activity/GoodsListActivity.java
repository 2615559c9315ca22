/*
 * Shows the goods a buyer can add to an order and sends every selection change and navigation step
 * through a GoodListPresenter. The activity is the presenter's view: the presenter calls
 * loadingPosList, loadPosListSuccess or loadPosListFail, showNoData, refreshSelectPos and the goto
 * or back methods. Add and minus taps from GoodListAdapter reach the presenter through the
 * GoodCountCallback methods. A countdown shown in the times view uses the static
 * CountdownTimer.instance. It calls onCountdownFinish when it ends, and every exit path through
 * onBackPressed or loginCancel stops it. onCreate binds views before anything touches them, then
 * attaches the presenter with the saved state and the launching intent.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.GoodListPresenter;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vInterface.GoodListVInterface;
import com.quanonix.ticket.app.presenter.vModel.GoodsGroupVo;
import com.quanonix.ticket.app.ui.adapter.GoodListAdapter;
import com.quanonix.ticket.app.ui.callback.GoodCountCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.widget.CountdownTimer;
import com.quanonix.ticket.common.widget.OrderLoadCallback;

import java.util.List;

public class GoodsListActivity extends TicketBaseActivity implements GoodListVInterface, GoodCountCallback, OrderLoadCallback {

    /**
     * Created once in initPresenter and reused; every click, count change and lifecycle step goes
     * through it.
     */
    private GoodListPresenter presenter;

    @Bind(R.id.ihb_tv_name) TextView headerName;
    @Bind(R.id.apl_pos_list_expandableListView) ExpandableListView goodListExpandableListView;
    @Bind(R.id.apl_select_pos_text) TextView selectPosText;
    @Bind(R.id.apl_select_pos_total_text) TextView selectPosTotalText;
    @Bind(R.id.apl_pos_buy_bt) Button posBuyBt;
    @Bind(R.id.times) TextView times;
    @Bind(R.id.apl_timeLay) ViewGroup timeLay;
    @Bind(R.id.ifr_refresh_layout) LinearLayout refreshLay;
    @Bind(R.id.ifr_refresh_bt) Button refreshButton;
    @Bind(R.id.ifr_error_message) TextView errorMesssage;
    private GoodListAdapter goodListAdapter;
    /**
     * Holds the dialog from backToSeat so onPause can dismiss it.
     */
    private Dialog dialog;
    /**
     * The three spans are created once in initSpans and reused by each setTotalPrice call.
     */
    private AbsoluteSizeSpan smallSizeSpan;
    private AbsoluteSizeSpan largeSizeSpan;
    private ForegroundColorSpan moneyColorSpan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
        // Binding has to follow setContentView so the views exist, and come before initViews,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
        // The saved bundle comes back from what the presenter wrote in onSaveInstanceState, and
        // the intent carries the launch extras.
        initPresenter(savedInstanceState, getIntent());
        initSpans();
    }

    private void initViews() {
        // A null indicator removes the default expand arrow from each group header.
        this.goodListExpandableListView.setGroupIndicator(null);
        this.headerName.setText(getText(R.string.select_good));
    }

    private void initPresenter(Bundle savedInstanceState, Intent intent) {
        if (this.presenter == null) {
            this.presenter = new GoodListPresenter();
        }
        // Attach runs on every onCreate, including recreation after a configuration change; only
        // the presenter instance is reused when one already exists.
        this.presenter.attachGoodListView(this, savedInstanceState, intent);
    }

    private void initSpans() {
        // Sizes 16 and 20 go through scaleSize, so the label and amount sizes follow the device
        // scale.
        this.smallSizeSpan = new AbsoluteSizeSpan(CommonUtils.getInstance().scaleSize(16, this));
        this.largeSizeSpan = new AbsoluteSizeSpan(CommonUtils.getInstance().scaleSize(20, this));
        this.moneyColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.money_text));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState and returns the bundle that super saves.
        // The same bundle comes back to attachGoodListView on recreation.
        super.onSaveInstanceState(this.presenter.buildGoodListBundle(outState));
    }

    @OnClick({R.id.ihb_bt_back})
    public void onclickBtBack() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from a later screen starts or re-attaches the
        // countdown.
        this.presenter.startCountDown();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Both the seat-timeout dialog and the shared loading dialog close here so neither stays
        // tied to a paused window.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        DialogHelper.getInstance().dismissLoading();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter is released only when the activity is
        // already torn down.
        this.presenter.cancelOnExit(false);
    }

    @OnClick({R.id.apl_pos_buy_bt})
    public void onclickBtPosBuy() {
        this.presenter.onNextClick();
    }

    @OnClick({R.id.ifr_refresh_bt})
    public void onclickRefreshLay() {
        this.presenter.queryGoods();
    }

    @Override
    public void setPosBuyText(String text) {
        this.posBuyBt.setText(text);
    }

    @Override
    public void refreshSelectPos(String totalPrice, List<GoodsGroupVo> goods, int goodsCount, int counts, String selectedOptionsText, boolean canGoToNext) {
        // The total line shows only while canGoToNext holds.
        if (canGoToNext) {
            this.selectPosTotalText.setVisibility(View.VISIBLE);
        } else {
            this.selectPosTotalText.setVisibility(View.GONE);
        }
        // The total text is set even when hidden, so it is current as soon as canGoToNext turns
        // true.
        setTotalPrice(totalPrice);
        showGoods(goods, selectedOptionsText);
        updateSelectText(goodsCount, counts);
    }

    @Override
    public void selectTooMuch() {
        showMessage(getString(R.string.select_too_much));
    }

    @Override
    public void cantGoToNext(String message) {
        showMessage(message);
    }

    /**
     * Joins label, currency sign and formatted amount into one string. Offsets 5 and 6 assume
     * goods_total is five characters and money is one. The color span then covers sign and amount,
     * and the large size covers only the amount. Example: amount formatted as "12.50" gives 11
     * characters, color over 5..11, large size over 6..11.
     */
    private void setTotalPrice(String priceAmount) {
        // The amount string goes through formatFenString before it is appended; the span offsets
        // below depend on the two leading resource strings, not on the amount.
        String text = new StringBuilder(String.valueOf(getString(R.string.goods_total))).append(getString(R.string.money)).append(NumberFormatter.getInstance().formatFenString(priceAmount)).toString();
        Spannable ss = new SpannableString(text);
        ss.setSpan(this.smallSizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(this.moneyColorSpan, 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(this.largeSizeSpan, 6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.selectPosTotalText.setText(ss);
    }

    /**
     * The adapter gets this activity as its GoodCountCallback, so row add and minus taps come back
     * to onGoodAdd and onGoodMinus.
     */
    private void showGoods(List<GoodsGroupVo> goodsGroupVos, String selectedOptionsText) {
        int i;
        if (this.goodListAdapter == null) {
            this.goodListAdapter = new GoodListAdapter(this, goodsGroupVos, this, selectedOptionsText);
            this.goodListExpandableListView.setAdapter(this.goodListAdapter);
            // Groups are expanded only when the adapter is first created; later calls replace data
            // and notify without calling expandGroup.
            for (i = 0; i < goodsGroupVos.size(); i++) {
                this.goodListExpandableListView.expandGroup(i);
            }
            return;
        }
        this.goodListAdapter.setData(goodsGroupVos, selectedOptionsText);
        this.goodListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the selection summary from two counts. Example: goodsCount 2 and counts 3 give select
     * + "2" + fav_count, a line break, then so_on + "3" + normal_count. goodsCount 0 and counts 3
     * give select + "3" + normal_count. Both zero leave the empty string, which clears the text.
     */
    private void updateSelectText(int goodsCount, int counts) {
        String selectText = "";
        if (goodsCount > 0) {
            selectText = new StringBuilder(String.valueOf(getString(R.string.select))).append(goodsCount).append(getString(R.string.fav_count)).toString();
            if (counts > 0) {
                selectText = new StringBuilder(String.valueOf(selectText)).append("\n").append(getString(R.string.so_on)).append(counts).append(getString(R.string.normal_count)).toString();
            }
        } else if (counts > 0) {
            selectText = new StringBuilder(String.valueOf(getString(R.string.select))).append(counts).append(getString(R.string.normal_count)).toString();
        }
        this.selectPosText.setText(selectText);
    }

    private void showMessage(String message) {
        CommonUtils.getInstance().showToast(this, message);
    }

    @Override
    public void onGoodAdd(int groupIndex, int childrenIndex) {
        // Indexes are group and child positions in the adapter's data; the presenter updates its
        // counts and is expected to call refreshSelectPos back.
        this.presenter.increaseGood(groupIndex, childrenIndex);
    }

    @Override
    public void onGoodMinus(int groupIndex, int childrenIndex) {
        this.presenter.decreaseGood(groupIndex, childrenIndex);
    }

    @Override
    public void onCountdownFinish() {
        // When the shared countdown runs out, the presenter is asked to go back to seat selection.
        this.presenter.goSelectSeat();
    }

    @Override
    public void onBackPressed() {
        // The presenter is told first, then the shared timer stops, then the activity finishes.
        // justBack, illegal and the header back button all come through here.
        this.presenter.onBackPressed();
        if (CountdownTimer.instance != null) {
            CountdownTimer.instance.stop();
        }
        finish();
    }

    @Override
    public void startCountDownTime(long seconds) {
        this.timeLay.setVisibility(View.VISIBLE);
        // The static timer is created only when none exists, so a countdown already running keeps
        // its remaining time and seconds is ignored. Either way this screen's times view and
        // callback are attached.
        if (CountdownTimer.instance == null) {
            CountdownTimer.start(seconds);
        }
        CountdownTimer.instance.attach(this.times, this);
    }

    @Override
    public void showLoading(boolean loading) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void loadData(boolean enabled) {
    }

    @Override
    public void showError(Throwable error, boolean first) {
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void loadingPosList() {
        // Shows the loading dialog, hides the retry area and makes the list visible again in case
        // an earlier failure hid it.
        DialogHelper.getInstance().showLoading(this, getString(R.string.load_good_list), false);
        this.refreshLay.setVisibility(View.GONE);
        this.goodListExpandableListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadPosListSuccess(List<GoodsGroupVo> goodsGroupVos) {
        DialogHelper.getInstance().dismissLoading();
        // A null options text is passed on a plain load; refreshSelectPos passes the presenter's
        // text on later updates.
        showGoods(goodsGroupVos, null);
    }

    @Override
    public void loadPosListFail(String errorMessage) {
        DialogHelper.getInstance().dismissLoading();
        // An empty server message falls back to get_good_fail, so the error area is never blank.
        if (CommonUtils.getInstance().isEmpty(errorMessage)) {
            this.errorMesssage.setText(getString(R.string.get_good_fail));
        } else {
            this.errorMesssage.setText(errorMessage);
        }
        this.refreshLay.setVisibility(View.VISIBLE);
        this.goodListExpandableListView.setVisibility(View.GONE);
        // The retry button is visible only on failure; onclickRefreshLay runs queryGoods again.
        this.refreshButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        DialogHelper.getInstance().dismissLoading();
        this.errorMesssage.setText(getString(R.string.has_no_good));
        this.refreshLay.setVisibility(View.VISIBLE);
        this.goodListExpandableListView.setVisibility(View.GONE);
        // INVISIBLE hides the retry button but keeps its space, unlike GONE; with no goods, no
        // retry is offered.
        this.refreshButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void gotoMixPay(Bundle bundle) {
        // gotoMixPay and gotoGoodsPay differ only in the target screen; the presenter picks which
        // and supplies the bundle.
        Intent intent = new Intent();
        intent.setClass(this, ConfirmOrderActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void gotoGoodsPay(Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, ConfirmGoodOrderActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void backToSeat(Bundle bundle) {
        // The dialog is kept in the field so onPause can dismiss it; GoodsListBackToSeatListener
        // receives the presenter's bundle.
        this.dialog = DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.lock_seat_timeout), getString(R.string.i_know), null, new GoodsListBackToSeatListener(this, bundle), false);
        this.dialog.show();
    }

    @Override
    public void justBack() {
        onBackPressed();
    }

    @Override
    public void loginCancel(Bundle bundle) {
        // The countdown is stopped first. FLAG_ACTIVITY_CLEAR_TOP returns to an
        // existing SelectFilmShowActivity and closes the screens above it.
        if (CountdownTimer.instance != null) {
            CountdownTimer.instance.stop();
        }
        Intent intent = new Intent();
        intent.setClass(this, SelectFilmShowActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void illegal() {
        // Shows the illegalValue toast, then leaves through justBack, which also stops the
        // countdown.
        CommonUtils.getInstance().showToast(this, getString(R.string.illegalValue));
        justBack();
    }
}
