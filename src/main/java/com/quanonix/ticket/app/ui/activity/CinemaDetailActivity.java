/*
 * Shows one cinema's detail. It reads a CinemaVo from the starting intent and asks
 * CinemaDetailService for the detail, tagged with this activity's hashCode. CinemaDetailCallback
 * stores the reply in cinemaDetailVo and calls showCinemaDetail, or calls handleError on failure.
 * Each click handler reads cinemaDetailVo to open another screen: the map, the dialer, the refund
 * rule, the photo grid, or one photo full screen. onDestroy cancels the request and dismisses any
 * loading dialog.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.CinemaDetailVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.service.CinemaDetailService;
import com.quanonix.ticket.biz.service.impl.CinemaDetailServiceImpl;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A cinema's detail: address (its place), phone (dialer), photos, special services, bulletins and
 * the refund rule. Started with the cinema under IntentKeys.selectCinema.
 */
public class CinemaDetailActivity extends TicketBaseActivity {
    @Bind(R.id.btn_header_left)
    TextView btnHeaderLeft;
    @Bind(R.id.tv_header_name)
    TextView tvHeaderName;
    @Bind(R.id.cd_content)
    View layoutContent;
    @Bind(R.id.cd_cinema_name)
    TextView tvCinemaName;
    @Bind(R.id.cd_address)
    TextView tvCinemaAddress;
    @Bind(R.id.cd_phone)
    TextView tvCinemaPhone;
    @Bind(R.id.cd_all_stills)
    TextView tvAllStills;
    @Bind(R.id.cd_still_layout)
    LinearLayout layoutStills;
    @Bind(R.id.cd_offer_layout)
    LinearLayout layoutOffers;
    @Bind(R.id.cd_bulletin)
    TextView tvBulletin;
    @Bind(R.id.cd_refund_rule)
    TextView tvRefundRule;
    @Bind(R.id.cd_buy_pos_only)
    Button btnBuyPosOnly;
    @Bind(R.id.ifr_refresh_layout)
    LinearLayout ifrRefreshLayout;
    @Bind(R.id.ifr_error_message)
    TextView ifrErrorMessage;
    @Bind(R.id.ifr_refresh_bt)
    Button ifrRefreshBt;
    /**
     * Null until the service replies, and replaced on each reload. The address and phone handlers
     * check it for null before using it.
     */
    CinemaDetailVo cinemaDetailVo;
    /**
     * The text shown when no cinema was passed in.
     */
    String errorMessage;
    /**
     * The cinema from the intent. Its link id drives the request, and it is passed on as-is to the
     * goods list.
     */
    private CinemaVo cinemaVo;
    private CinemaDetailService cinemaDetailService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_detail);
        ButterKnife.bind(this);
        // With no extras, cinemaVo stays null and loadCinemaDetail goes straight to the error
        // panel.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cinemaVo = (CinemaVo) bundle.getSerializable(IntentKeys.selectCinema);
        }
        errorMessage = getString(R.string.cinema_detail_error);
        cinemaDetailService = (CinemaDetailService) ShawshankServiceManager.getSafeShawshankService(CinemaDetailService.class.getName(), CinemaDetailServiceImpl.class.getName());
        loadCinemaDetail();
    }

    private void loadCinemaDetail() {
        // With no cinema there is nothing to request, so the error panel is shown with its retry
        // button.
        if (CommonUtils.getInstance().isEmpty(cinemaVo)) {
            handleError(new Exception(errorMessage), false);
            return;
        }
        // The header shows the name from the intent at once, and showCinemaDetail later replaces
        // it with the server's name.
        tvHeaderName.setText(cinemaVo.getName());
        cinemaDetailService.getCinemaDetail(hashCode(), cinemaVo.getCinemaLinkId(), new CinemaDetailCallback(this));
    }

    /** Fills the screen from cinemaDetailVo, once it has arrived. */
    void showCinemaDetail() {
        // Hides the error panel, so a successful retry replaces it with the content.
        ifrRefreshLayout.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
        tvHeaderName.setText(cinemaDetailVo.getCinemaName());
        tvCinemaName.setText(cinemaDetailVo.getCinemaName());
        tvCinemaAddress.setText(cinemaDetailVo.getAddress());
        tvCinemaPhone.setText(getString(R.string.cinema_detail_phone, cinemaDetailVo.getPhone()));
        // The strip is emptied first, so a reload does not add the photos a second time.
        layoutStills.removeAllViews();
        List<String> stills = cinemaDetailVo.getStills();
        if (!CommonUtils.getInstance().isEmpty(stills)) {
            for (int i = 0; i < stills.size(); i++) {
                // The item is inflated with the strip as its parent but not attached, so the
                // strip's layout params apply, and then it is added once by addView.
                View item = getLayoutInflater().inflate(R.layout.item_cinema_still, layoutStills, false);
                // The holder keeps the photo's index i, which later becomes the start position in
                // the full-screen pager.
                ViewHolder holder = new ViewHolder(item, i);
                ImageLoader.getInstance().getLoader().load(stills.get(i)).placeholder(R.mipmap.poster_default).into(holder.ivStill);
                layoutStills.addView(item);
            }
        }
        List<String> allStills = cinemaDetailVo.getAllStills();
        // The count comes from the full photo list, not the strip, with null counted as 0: 12
        // photos give "12", and the entry is hidden when the list is empty.
        tvAllStills.setText(getString(R.string.cinema_detail_all_stills, allStills == null ? 0 : allStills.size()));
        tvAllStills.setVisibility(CommonUtils.getInstance().isEmpty(allStills) ? View.GONE : View.VISIBLE);
        // Reuses SelectFilmShowActivity's static helper to fill the special-services area.
        SelectFilmShowActivity.showSpecialServices(layoutOffers, cinemaDetailVo.cinemaSpecialOfferVoList);
        tvBulletin.setText(cinemaDetailVo.getBulletinBoards());
        tvBulletin.setVisibility(CommonUtils.getInstance().isEmpty(cinemaDetailVo.getBulletinBoards()) ? View.GONE : View.VISIBLE);
        tvRefundRule.setVisibility(CommonUtils.getInstance().isEmpty(cinemaDetailVo.getRefundTicketRule()) ? View.GONE : View.VISIBLE);
        // The goods-only button appears only when the detail says goods can be sold.
        btnBuyPosOnly.setVisibility(cinemaDetailVo.isGoodable() ? View.VISIBLE : View.GONE);
    }

    /** Hides the content and shows the error with its retry button. */
    void handleError(Throwable throwable, boolean pullToRefresh) {
        // pullToRefresh is not used. The content is hidden and the throwable's message is shown in
        // its place.
        layoutContent.setVisibility(View.GONE);
        ifrRefreshLayout.setVisibility(View.VISIBLE);
        ifrErrorMessage.setText(throwable.getMessage());
    }

    @OnClick(R.id.btn_header_left)
    void onClickBackBtn() {
        // Calls the base class's back handling directly.
        super.onBackPressed();
    }

    /** The cinema's place: what the app holds of it (no map SDK). */
    @OnClick(R.id.cd_address)
    void onClickCinemaAddressBtn() {
        // Does nothing until the detail has arrived. Coordinates and address go through extras,
        // because the place screen shows the stored values instead of a live map.
        if (cinemaDetailVo != null) {
            Intent intent = new Intent(this, CinemaMapActivity.class);
            intent.putExtra("cinemaName", cinemaDetailVo.getCinemaName());
            intent.putExtra("address", cinemaDetailVo.getAddress());
            intent.putExtra("longitude", cinemaDetailVo.getLongitude());
            intent.putExtra("latitude", cinemaDetailVo.getLatitude());
            startActivity(intent);
        }
    }

    @OnClick(R.id.cd_phone)
    void onClickCinemaPhoneBtn() {
        if (cinemaDetailVo != null && !CommonUtils.getInstance().isEmpty(cinemaDetailVo.getPhone())) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is involved.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cinemaDetailVo.getPhone())));
        }
    }

    /** Goods without a ticket: the cinema's goods list in goods-only mode. */
    @OnClick(R.id.cd_buy_pos_only)
    void onClickBuyPosOnlyBtn() {
        // The cinema from the intent is passed on, not the fetched detail, so this works even
        // before the detail loads.
        startActivity(new Intent(this, GoodsListActivity.class).putExtra(IntentKeys.selectCinema, cinemaVo));
    }

    @OnClick(R.id.ifr_refresh_bt)
    void onClickRefreshBtn() {
        loadCinemaDetail();
    }

    @OnClick(R.id.cd_refund_rule)
    void onClickRefundRuleBtn() {
        Intent intent = new Intent(this, RefundTicketRuleActivity.class);
        intent.putExtra("content", cinemaDetailVo.getRefundTicketRule());
        startActivity(intent);
    }

    /** All photos in a grid. */
    @OnClick(R.id.cd_all_stills)
    void onClickStgimgsDetailBtn() {
        Intent intent = new Intent(this, FilmStillsActivity.class);
        // skipSource tells FilmStillsActivity which screen opened it.
        intent.putExtra("skipSource", CinemaDetailActivity.class.getName());
        // The photos are copied into an ArrayList, because putStringArrayListExtra takes only that
        // type.
        intent.putStringArrayListExtra("photoList", new ArrayList<>(cinemaDetailVo.getAllStills()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that may still be open, so it does not outlive the activity.
        DialogHelper.getInstance().dismissLoading();
        // The same hashCode tag as the request, so a late reply does not reach views that are
        // already gone.
        cinemaDetailService.cancel(hashCode());
    }

    /** One photo of the strip; a tap shows the photos full screen from this one. */
    class ViewHolder {
        @Bind(R.id.cinema_still_image)
        ImageView ivStill;
        /**
         * This photo's index in the strip, fixed when the holder is made.
         */
        final int position;

        ViewHolder(View view, int position) {
            this.position = position;
            // Binds through the holder's own binder, which also attaches the click listener to
            // ivStill.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.cinema_still_image)
        void onClickStillItem(View view) {
            // The pager gets the full photo list together with this photo's index in the strip as
            // its start position.
            Intent intent = new Intent(CinemaDetailActivity.this, FilmStillsPagerActivity.class);
            intent.putStringArrayListExtra("photoList", new ArrayList<>(cinemaDetailVo.getAllStills()));
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }
}
