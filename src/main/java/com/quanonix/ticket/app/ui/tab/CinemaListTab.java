package com.quanonix.ticket.app.ui.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.CinemaListPresenter;
import com.quanonix.ticket.app.presenter.vInterface.CinemaListMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.BannerVo;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.ui.activity.WebViewActivity;
import com.quanonix.ticket.app.ui.adapter.SelectOptionAdapter;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's cinemas tab: the city's banners above its cinemas.
 */
public class CinemaListTab implements CinemaListMVPInterface, View.OnClickListener {
    public final View view;
    final CinemaListPresenter presenter = new CinemaListPresenter();
    private final Activity activity;
    private LinearLayout bannerLayout;
    private ListView cinemaListView;
    private TextView emptyText;
    private SelectOptionAdapter cinemaAdapter;

    public CinemaListTab(Activity activity, ViewGroup parent) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.tab_cinema_list, parent, false);
        presenter.attach(this, null);
    }

    /** The stored city changed. */
    public void reload() {
        presenter.loadData();
    }

    public void release() {
        presenter.release();
    }

    @Override
    public void initView() {
        bannerLayout = (LinearLayout) view.findViewById(R.id.layout_banners);
        emptyText = (TextView) view.findViewById(R.id.tv_cinema_empty);
        cinemaListView = (ListView) view.findViewById(R.id.lv_cinema);
        cinemaAdapter = new SelectOptionAdapter(activity, null, -1);
        cinemaListView.setAdapter(cinemaAdapter);
        cinemaListView.setEmptyView(emptyText);
    }

    @Override
    public void initListener() {
        cinemaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onCinemaClick(position);
            }
        });
    }

    /** A banner's tag is its position. */
    @Override
    public void onClick(View v) {
        presenter.onBannerClick((Integer) v.getTag());
    }

    @Override
    public void setBannerListData(List<BannerVo> bannerVos) {
        bannerLayout.removeAllViews();
        for (int i = 0; i < bannerVos.size(); i++) {
            ImageView banner = new ImageView(activity);
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            banner.setContentDescription(bannerVos.get(i).getTitle());
            banner.setTag(i);
            banner.setOnClickListener(this);
            bannerLayout.addView(banner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            ImageLoader.getInstance().getLoader().load(bannerVos.get(i).getImgUrl()).into(banner);
        }
    }

    @Override
    public void showBannerList() {
        bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoBannerData() {
        bannerLayout.setVisibility(View.GONE);
    }

    @Override
    public void setCinemaData(List<CinemaVo> cinemaList) {
        List<String> names = new ArrayList<>();
        for (CinemaVo cinema : cinemaList) {
            names.add(cinema.getName());
        }
        emptyText.setText(R.string.cinema_list_empty);
        cinemaAdapter.setOptions(names);
    }

    @Override
    public void showCinemaList() {
        cinemaAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoCinemaListData(Throwable throwable, boolean first) {
        cinemaAdapter.setOptions(null);
        cinemaAdapter.notifyDataSetChanged();
        emptyText.setText(throwable.getMessage());
    }

    @Override
    public void pageSkip(Bundle bundle) {
        CommonUtils.getInstance().startSkipActivity(activity, bundle);
    }

    @Override
    public void showLoadingDialog(String contentMsg) {
        DialogHelper.getInstance().showLoading(activity, contentMsg, Boolean.valueOf(false));
    }

    @Override
    public void cancelLoadingDialog() {
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void showTips(String message) {
        CommonUtils.getInstance().showToast(activity, message);
    }

    @Override
    public void goToWebView(String url) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("webviewLinkUrl", url));
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }
}
