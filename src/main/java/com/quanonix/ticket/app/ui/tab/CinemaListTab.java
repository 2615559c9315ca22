/*
 * Builds the cinemas tab from HomeListTab and routes taps to CinemaListPresenter. The presenter
 * answers through the view calls below: setBannerListData with showBannerList or showNoBannerData
 * for the banner strip, then setCinemaData followed by showCinemaList. When loading fails it calls
 * showNoCinemaListData. Cinema and banner taps go back to the presenter only as list positions.
 */
package com.quanonix.ticket.app.ui.tab;

import android.app.Activity;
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
import com.quanonix.ticket.app.ui.adapter.SelectOptionAdapter;
import com.quanonix.ticket.common.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's cinemas tab: the city's banners above its cinemas.
 */
public class CinemaListTab extends HomeListTab implements CinemaListMVPInterface, View.OnClickListener {
    /**
     * Created with the tab and attached in the constructor, so it exists before the base class
     * builds the view.
     */
    final CinemaListPresenter presenter = new CinemaListPresenter();
    private LinearLayout bannerLayout;
    private ListView cinemaListView;
    private TextView emptyText;
    private SelectOptionAdapter cinemaAdapter;

    public CinemaListTab(Activity activity, ViewGroup parent) {
        super(activity, parent, R.layout.tab_cinema_list);
        // The tab attaches itself as the presenter's view. The second argument is null.
        presenter.attach(this, null);
    }

    /** The stored city changed. */
    public void reload() {
        // Asks the presenter to fetch banners and cinemas again; the results come back through the
        // view calls below.
        presenter.loadData();
    }

    public void release() {
        // Lets the presenter drop this view. Call it when the home screen goes away.
        presenter.release();
    }

    @Override
    public void initView() {
        bannerLayout = (LinearLayout) view.findViewById(R.id.layout_banners);
        emptyText = (TextView) view.findViewById(R.id.tv_cinema_empty);
        cinemaListView = (ListView) view.findViewById(R.id.lv_cinema);
        // The adapter starts with no options; setCinemaData fills it later.
        cinemaAdapter = new SelectOptionAdapter(activity, null, -1);
        cinemaListView.setAdapter(cinemaAdapter);
        // Whenever the adapter is empty, the list shows emptyText, whose message is set by the
        // data and error calls below.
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
        // The tag is the Integer index set in setBannerListData, so the presenter gets the same
        // position as in its banner list. It throws if a view without that tag uses this listener.
        presenter.onBannerClick((Integer) v.getTag());
    }

    @Override
    public void setBannerListData(List<BannerVo> bannerVos) {
        // Clears earlier banners so that repeated loads replace the strip instead of adding to it.
        bannerLayout.removeAllViews();
        for (int i = 0; i < bannerVos.size(); i++) {
            ImageView banner = new ImageView(activity);
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            banner.setContentDescription(bannerVos.get(i).getTitle());
            banner.setTag(i);
            banner.setOnClickListener(this);
            // Width 0 with weight 1 gives each banner an equal share of the strip; with three
            // banners each takes a third.
            bannerLayout.addView(banner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // The image loads into its view asynchronously; the banner is already in place and
            // clickable before the picture arrives.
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

    /**
     * Only the names reach the adapter. The list does not redraw until showCinemaList calls
     * notifyDataSetChanged, so the presenter must call that after this method.
     */
    @Override
    public void setCinemaData(List<CinemaVo> cinemaList) {
        List<String> names = new ArrayList<>();
        for (CinemaVo cinema : cinemaList) {
            names.add(cinema.getName());
        }
        // Resets the empty-view text, which an earlier error may have replaced.
        emptyText.setText(R.string.cinema_list_empty);
        cinemaAdapter.setOptions(names);
    }

    @Override
    public void showCinemaList() {
        cinemaAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the list and puts the error's message in the empty view; throwable must not be null.
     */
    @Override
    public void showNoCinemaListData(Throwable throwable, boolean first) {
        cinemaAdapter.setOptions(null);
        cinemaAdapter.notifyDataSetChanged();
        emptyText.setText(throwable.getMessage());
    }
}
