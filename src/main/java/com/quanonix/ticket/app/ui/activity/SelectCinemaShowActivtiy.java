/*
 * Shows where a film plays: a header with the film's name, a strip of show dates and a two-line
 * list of cinemas with their show times. In onCreate the activity hands itself, its saved state
 * and its launch intent to the presenter, and then serves as that presenter's view. As the view,
 * it fills and highlights the date strip and fills or hides the cinema list. Taps on the back
 * button, a date or a cinema row go back to the presenter, the last two as indexes. The
 * presenter's state is saved along with the activity's, and the presenter is told on destroy that
 * the screen is exiting.
 */
package com.quanonix.ticket.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.CinemaShowListByFilmIdPresenter;
import com.quanonix.ticket.app.presenter.vInterface.CinemaShowListByFilmIdMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;
import com.quanonix.ticket.app.ui.callback.IntCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.LceBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A film's cinemas: its show dates in the chosen city and, for the chosen date, the cinemas showing
 * it with their show times. A cinema opens its showings of the film. Started with the "film" extra.
 */
public class SelectCinemaShowActivtiy extends LceBaseActivity implements CinemaShowListByFilmIdMVPInterface {
    TextView tvHeaderName;
    View dateScroll;
    LinearLayout dateLayout;
    TextView tvNoData;
    ListView cinemaList;
    /**
     * One presenter per activity instance; the view fields above stay null until initView looks
     * them up.
     */
    private final CinemaShowListByFilmIdPresenter presenter = new CinemaShowListByFilmIdPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cinema_show);
        // setContentView must come first so the ids found in initView exist; attachView gets the
        // intent carrying the film extra and any saved state.
        presenter.attachView(this, savedInstanceState, getIntent());
    }

    @Override
    public void initView() {
        tvHeaderName = (TextView) findViewById(R.id.tv_header_name);
        dateScroll = findViewById(R.id.scs_date_scroll);
        dateLayout = (LinearLayout) findViewById(R.id.scs_date_layout);
        tvNoData = (TextView) findViewById(R.id.scs_no_data);
        cinemaList = (ListView) findViewById(R.id.scs_cinema_list);
        // The header text is read from the presenter rather than straight from the intent.
        tvHeaderName.setText(presenter.getFilmName());
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goBack();
            }
        });
        cinemaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the cinemas last given to setCinemaData, since rows are
                // built in that list's order.
                presenter.selectCinema(position);
            }
        });
    }

    @Override
    public void initShowDateHSV(List<String> dateList) {
        // The strip code is shared with the cinema showings screen; a tapped date reaches the
        // presenter as its index in dateList.
        SelectFilmShowActivity.initDateStrip(dateLayout, dateList, new IntCallback() {
            @Override
            public void onIndexChanged(int position) {
                presenter.selectDate(position);
            }
        });
    }

    @Override
    public void showLoadingDialog(String contentMsg) {
        DialogHelper.getInstance().showLoading(this, contentMsg, false);
    }

    @Override
    public void cancelLoadingDialog() {
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void showDateList() {
        dateScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCinemaList() {
        // The no-data text and the list take turns: showNoCinemaListData shows the text and hides
        // the list, and this reverses it.
        tvNoData.setVisibility(View.GONE);
        cinemaList.setVisibility(View.VISIBLE);
    }

    @Override
    public void pageSkip(Bundle bundle) {
        CommonUtils.getInstance().startSkipActivity(this, bundle);
    }

    /** first: nothing could be loaded, so the date strip goes too. */
    @Override
    public void showNoCinemaListData(Throwable throwable, boolean first) {
        // When first is false the dates stay visible, so another day can still be picked, and only
        // the list gives way to the message.
        if (first) {
            dateScroll.setVisibility(View.GONE);
        }
        cinemaList.setVisibility(View.GONE);
        // The throwable's message is shown as it is, so it is the text the user reads.
        tvNoData.setText(throwable.getMessage());
        tvNoData.setVisibility(View.VISIBLE);
    }

    /** A row a cinema: its name, then its address and that day's show times of the film. */
    @Override
    public void setCinemaData(List<CinemaVo> cinemas) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (CinemaVo cinema : cinemas) {
            // The detail line starts with the address, and each schedule adds two spaces and then
            // its entry. For example, a cinema with two schedules yields "address  t1  t2", where
            // t1 and t2 are DateUtils.formatTime of each show time.
            StringBuilder times = new StringBuilder(cinema.getAddress());
            // A cinema with a null schedule list gets just its address as detail.
            if (cinema.getScheduleVoList() != null) {
                for (ScheduleVo schedule : cinema.getScheduleVoList()) {
                    // A schedule flagged isMoreSchedule is shown as an ellipsis instead of a time.
                    times.append("  ").append(schedule.isMoreSchedule() ? "…" : DateUtils.formatTime(schedule.getShowTime()));
                }
            }
            Map<String, String> row = new HashMap<>();
            row.put("name", cinema.getName());
            row.put("detail", times.toString());
            rows.add(row);
        }
        // simple_list_item_2 binds "name" to the first line and "detail" to the second; each call
        // sets a new adapter, which replaces the old rows.
        cinemaList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[] {"name", "detail"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void selectShowDateHSVItem(int positin) {
        // Only the child at positin ends up selected.
        SelectFilmShowActivity.selectDateStripItem(dateLayout, positin);
    }

    @Override
    public void showTips(String msg) {
        CommonUtils.getInstance().showToast(this, msg);
    }

    @Override
    public void isLogin(boolean islogin) {
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's state goes into the same bundle that onCreate later passes back to
        // attachView.
        presenter.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared loading dialog is dismissed so it does not stay up after the activity is
        // gone.
        DialogHelper.getInstance().dismissLoading();
        presenter.cancelOnExit(true);
    }
}
