/*
 * Shows a cinema's programme: its films in a gallery, the chosen film's name and rating, a strip
 * of show dates and that date's schedules. The cinema's special services, its activities and a
 * bind-card link are shown as well. The activity passes itself, its saved state and its launch
 * intent to the presenter and then serves as that presenter's view. Gallery choices, date taps,
 * buy taps on schedules, the cinema detail, back and bind-card taps all go back to the presenter.
 * selectedFilm keeps the gallery in step with the presenter, so a selection made by the presenter
 * is not reported back as a new choice. Static helpers build and highlight date strips and list
 * special services, and other screens call them too.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.FilmSchedulePresenter;
import com.quanonix.ticket.app.presenter.vInterface.FilmScheduleMVPInterface;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.ActivitySimpleVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaFilmVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaSpecialOfferVo;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;
import com.quanonix.ticket.app.ui.adapter.FilmShowGalleryAdapter;
import com.quanonix.ticket.app.ui.adapter.SelectFilmScheduleListAdapter;
import com.quanonix.ticket.app.ui.callback.BuyTicketCallback;
import com.quanonix.ticket.app.ui.callback.IntCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.LceBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

/**
 * A cinema's showings: its films in a gallery, the chosen film's show dates, that date's schedules
 * (stopped ones greyed), the cinema's special services and activities and the bind-card prompt.
 * Started with the cinema under IntentKeys.selectCinema and optionally a "filmId".
 */
public class SelectFilmShowActivity extends LceBaseActivity implements FilmScheduleMVPInterface, BuyTicketCallback {
    TextView tvHeaderName;
    Gallery filmGallery;
    TextView tvFilmName;
    View dateScroll;
    LinearLayout dateLayout;
    TextView tvBindCard;
    LinearLayout offerLayout;
    LinearLayout activityLayout;
    TextView tvNoData;
    ListView scheduleList;
    private FilmShowGalleryAdapter galleryAdapter;
    private SelectFilmScheduleListAdapter scheduleAdapter;
    /**
     * Index of the film the gallery treats as chosen. It starts at 0, so a selection of film 0
     * before any other choice is not passed on to the presenter.
     */
    private int selectedFilm;
    private final FilmSchedulePresenter presenter = new FilmSchedulePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_film_show);
        // attachView receives the intent, with the cinema under IntentKeys.selectCinema and an
        // optional filmId, plus any saved state.
        presenter.attachView(this, savedInstanceState, getIntent());
    }

    @Override
    public void initView() {
        tvHeaderName = (TextView) findViewById(R.id.tv_header_name);
        filmGallery = (Gallery) findViewById(R.id.sfs_film_gallery);
        tvFilmName = (TextView) findViewById(R.id.sfs_film_name);
        dateScroll = findViewById(R.id.sfs_date_scroll);
        dateLayout = (LinearLayout) findViewById(R.id.sfs_date_layout);
        tvBindCard = (TextView) findViewById(R.id.sfs_bind_card);
        offerLayout = (LinearLayout) findViewById(R.id.sfs_offer_layout);
        activityLayout = (LinearLayout) findViewById(R.id.sfs_activity_layout);
        tvNoData = (TextView) findViewById(R.id.sfs_no_data);
        scheduleList = (ListView) findViewById(R.id.sfs_schedule_list);
        // The header takes the cinema's name from the presenter.
        tvHeaderName.setText(presenter.getCinemaName());
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goBack();
            }
        });
        findViewById(R.id.sfs_cinema_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showCinemaDetail();
            }
        });
        tvBindCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.bindCard();
            }
        });
        filmGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the current position. selectGalleryItem sets selectedFilm before
                // setSelection, so the presenter's own selection does not come back to it as a
                // user choice. A new position is first marked in the adapter and then handed to
                // the presenter.
                if (position != selectedFilm) {
                    selectedFilm = position;
                    galleryAdapter.setSelectedPosition(position);
                    presenter.selectFilm(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showScheduleList() {
        tvNoData.setVisibility(View.GONE);
        scheduleList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDateList() {
        dateScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBindCard(boolean state) {
        tvBindCard.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showActivityList(boolean state) {
        activityLayout.setVisibility(state ? View.VISIBLE : View.GONE);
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
    public void pageSkip(Bundle bundle) {
        CommonUtils.getInstance().startSkipActivity(this, bundle);
    }

    @Override
    public void showTips(String msg) {
        CommonUtils.getInstance().showToast(this, msg);
    }

    @Override
    public void showNoDateListData() {
        // With no dates at all, the strip and the list both go and the fixed no_film_show text
        // replaces them; showNoScheduleListData shows the error's message instead.
        dateScroll.setVisibility(View.GONE);
        scheduleList.setVisibility(View.GONE);
        tvNoData.setText(R.string.no_film_show);
        tvNoData.setVisibility(View.VISIBLE);
    }

    /** first: nothing could be loaded, so the date strip goes too. */
    @Override
    public void showNoScheduleListData(Throwable throwable, boolean first) {
        // When first is false the date strip stays, so another date can still be picked, and only
        // the schedule list gives way to the error's message.
        if (first) {
            dateScroll.setVisibility(View.GONE);
        }
        scheduleList.setVisibility(View.GONE);
        tvNoData.setText(throwable.getMessage());
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void initScheduleDateHSV(List<String> viewDate) {
        initDateStrip(dateLayout, viewDate, new IntCallback() {
            @Override
            public void onIndexChanged(int position) {
                presenter.selectDate(position);
            }
        });
    }

    /** Fills a date strip, a tag a date; a tap hands the date's index on. The film's cinemas use it too. */
    static void initDateStrip(LinearLayout dateLayout, List<String> dates, final IntCallback callback) {
        // Old tags are removed first, so a repeat call replaces the strip rather than adding to
        // it.
        dateLayout.removeAllViews();
        for (int i = 0; i < dates.size(); i++) {
            // The index is copied into a final local so each listener hands on its own date's
            // position; for example, the third tag reports 2.
            final int position = i;
            // The strip is given as parent with attachToRoot false, so the tag gets LinearLayout
            // params; addView below attaches it.
            TextView date = (TextView) LayoutInflater.from(dateLayout.getContext()).inflate(R.layout.item_show_date, dateLayout, false);
            date.setText(dates.get(i));
            date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onIndexChanged(position);
                }
            });
            dateLayout.addView(date);
        }
    }

    /** Marks the date at position as the chosen one. */
    static void selectDateStripItem(LinearLayout dateLayout, int position) {
        for (int i = 0; i < dateLayout.getChildCount(); i++) {
            // Every tag is marked unselected except the one at position; a position outside the
            // strip leaves none selected.
            dateLayout.getChildAt(i).setSelected(i == position);
        }
    }

    /** totalMins is the moment against which stopped schedules are told apart. */
    @Override
    public void setSchduleListData(List<ScheduleVo> schduleVo, long totalMins) {
        // The adapter is built once, with totalMins and this screen as its buy-ticket callback;
        // later calls only swap in the new schedules and refresh the rows.
        if (scheduleAdapter == null) {
            scheduleAdapter = new SelectFilmScheduleListAdapter(this, schduleVo, this, totalMins);
            scheduleList.setAdapter(scheduleAdapter);
        } else {
            scheduleAdapter.setScheduleList(schduleVo);
            scheduleAdapter.notifyDataSetChanged();
        }
        // The list sits in a scroll view, so it is as tall as all its rows.
        scheduleList.getLayoutParams().height = CommonUtils.getInstance().dpToPx(scheduleAdapter.getTotalHeight(), this);
        scheduleList.requestLayout();
    }

    @Override
    public void selectGalleryItem(int filmPostion) {
        // Set before setSelection so the gallery listener sees no change and does not call
        // presenter.selectFilm again.
        selectedFilm = filmPostion;
        galleryAdapter.setSelectedPosition(filmPostion);
        filmGallery.setSelection(filmPostion);
    }

    @Override
    public void setFilmListData(List<CinemaFilmVo> cinemaFilmVo, int postion) {
        // Each call replaces the adapter. galleryAdapter must be set before selectGalleryItem or a
        // gallery selection uses it.
        galleryAdapter = new FilmShowGalleryAdapter(this, cinemaFilmVo);
        filmGallery.setAdapter(galleryAdapter);
    }

    @Override
    public void setSpecialServices(List<CinemaSpecialOfferVo> sofferVo) {
        showSpecialServices(offerLayout, sofferVo);
    }

    /** A line a special service; the layout shows only when there is one. The cinema detail uses it too. */
    static void showSpecialServices(LinearLayout offerLayout, List<CinemaSpecialOfferVo> offers) {
        // Old lines are removed first so a repeat call replaces them; a null list just empties and
        // hides the layout.
        offerLayout.removeAllViews();
        if (offers != null) {
            for (CinemaSpecialOfferVo offer : offers) {
                TextView item = (TextView) LayoutInflater.from(offerLayout.getContext()).inflate(R.layout.item_cinema_text, offerLayout, false);
                // Each line is cinema_offer_item filled with the offer's name and description.
                item.setText(offerLayout.getContext().getString(R.string.cinema_offer_item, offer.getName(), offer.getDescription()));
                offerLayout.addView(item);
            }
        }
        // Visibility follows the child count, so an empty list hides the layout just as null does.
        offerLayout.setVisibility(offerLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void selectScheduleDateHSVItem(int position) {
        selectDateStripItem(dateLayout, position);
    }

    /** Card binding at this cinema. */
    @Override
    public void skipToBindCard(Bundle bundle) {
        // Every extra in the bundle is copied into the card-binding intent as it is.
        startActivity(new Intent(this, MemberCardBindActivity.class).putExtras(bundle));
    }

    /** An activity row opens its detail at this cinema. */
    @Override
    public void setActivityListData(List<ActivitySimpleVo> activitys, boolean show, boolean needShow) {
        // Rows are rebuilt on each call; whether the layout shows is left to showActivityList.
        activityLayout.removeAllViews();
        // activity is final so each row's listener opens its own entry.
        for (final ActivitySimpleVo activity : activitys) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_cinema_text, activityLayout, false);
            item.setText(getString(R.string.cinema_activity_item, activity.getTag(), activity.getActivityName()));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail gets the tapped activity and the cinema this screen was started
                    // with, read straight from the launch intent.
                    startActivity(new Intent(SelectFilmShowActivity.this, ActivityDetailActivity.class)
                            .putExtra(IntentKeys.SELECT_ACTIVITY, activity)
                            .putExtra(IntentKeys.SELECT_CINEMA, getIntent().getSerializableExtra(IntentKeys.selectCinema)));
                }
            });
            activityLayout.addView(item);
        }
    }

    @Override
    public void refreshFilmGalleryItemInfo(CinemaFilmVo cinemaFilmVo) {
        // An empty rating leaves just the film name; otherwise film_name_rating combines the name
        // and the rating.
        tvFilmName.setText(CommonUtils.getInstance().isEmpty(cinemaFilmVo.getRating()) ? cinemaFilmVo.getFilmName()
                : getString(R.string.film_name_rating, cinemaFilmVo.getFilmName(), cinemaFilmVo.getRating()));
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void schduleIsStopSell() {
        CommonUtils.getInstance().showToast(this, getString(R.string.schedule_stop_sell));
    }

    @Override
    public void isLogin(boolean state) {
    }

    @Override
    public void onBuyTicketClick(int position) {
        // The schedule adapter was given this screen as its BuyTicketCallback, so position is a
        // schedule row, handed on to the presenter.
        presenter.buyTicket(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's state goes into the bundle that onCreate later passes back to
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
