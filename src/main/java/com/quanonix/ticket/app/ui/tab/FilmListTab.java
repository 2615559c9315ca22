/*
 * Builds the films tab from HomeListTab and routes taps to FilmListPresenterImpl. The presenter
 * first hands over each list through setHotFilmData or setCommingFilmData, which only cache it. It
 * then calls switchTo or show for one of the two lists, and that call puts the cached list into
 * the adapter. Both row taps and adapter selections reach selectFilm as a position. The gallery,
 * banner and count calls do nothing in this tab.
 */
package com.quanonix.ticket.app.ui.tab;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.FilmListPresenterImpl;
import com.quanonix.ticket.app.presenter.vInterface.FilmListMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.BannerVo;
import com.quanonix.ticket.app.presenter.vModel.FilmListVo;
import com.quanonix.ticket.app.presenter.vModel.FilmSimpleVo;
import com.quanonix.ticket.app.ui.adapter.FilmListAdapter;
import com.quanonix.ticket.app.ui.callback.IntSelectionListener;

import java.util.List;

/**
 * The home screen's films tab: the city's films showing or coming, one list at a time.
 */
public class FilmListTab extends HomeListTab implements FilmListMVPInterface, IntSelectionListener, AdapterView.OnItemClickListener, View.OnClickListener {
    final FilmListPresenterImpl presenter = new FilmListPresenterImpl();
    private TextView hotTab;
    private TextView comingTab;
    private TextView emptyText;
    private ListView filmListView;
    private FilmListAdapter filmAdapter;
    /**
     * Cached hot films. Null until the presenter delivers them; showing a list that is still null
     * leaves the adapter empty.
     */
    private List<FilmSimpleVo> hotFilms;
    private List<FilmSimpleVo> comingFilms;

    public FilmListTab(Activity activity, ViewGroup parent) {
        super(activity, parent, R.layout.tab_film_list);
        presenter.attach(this, null);
    }

    /** The stored city changed. */
    public void reload() {
        // Goes through the presenter's city-selection path with index 0 to reload the films.
        presenter.onCitySelected(0);
    }

    public void release() {
        presenter.release();
    }

    @Override
    public void initView() {
        hotTab = (TextView) view.findViewById(R.id.tv_film_hot);
        comingTab = (TextView) view.findViewById(R.id.tv_film_coming);
        emptyText = (TextView) view.findViewById(R.id.tv_film_empty);
        filmListView = (ListView) view.findViewById(R.id.lv_film);
        filmAdapter = new FilmListAdapter(activity, null, this);
        filmListView.setAdapter(filmAdapter);
        filmListView.setEmptyView(emptyText);
    }

    @Override
    public void initListener() {
        hotTab.setOnClickListener(this);
        comingTab.setOnClickListener(this);
        filmListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The hot tab sends filter 0; any other view using this listener, in practice the coming
        // tab, sends 1.
        presenter.onFilterChanged(v == hotTab ? 0 : 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.selectFilm(position);
    }

    @Override
    public void onSelected(int position) {
        // Selections reported by the adapter take the same route as row taps.
        presenter.selectFilm(position);
    }

    @Override
    public void refreshView() {
        filmAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHotFilmList() {
        // Resets the empty-view text, which an earlier error may have replaced, before swapping in
        // the cached list.
        emptyText.setText(R.string.film_list_empty);
        filmAdapter.setFilms(hotFilms);
        refreshView();
    }

    @Override
    public void showCommingFilmList() {
        emptyText.setText(R.string.film_list_empty);
        filmAdapter.setFilms(comingFilms);
        refreshView();
    }

    @Override
    public void switchToHotFilm() {
        // Marks the chosen tab as selected and clears the other, then shows the matching list.
        hotTab.setSelected(true);
        comingTab.setSelected(false);
        showHotFilmList();
    }

    @Override
    public void switchToCommingFilm() {
        hotTab.setSelected(false);
        comingTab.setSelected(true);
        showCommingFilmList();
    }

    @Override
    public void setHotFilmData(FilmListVo film) {
        // Only caches the list; nothing changes on screen until a show or switch call.
        hotFilms = film.getFilmList();
    }

    @Override
    public void setCommingFilmData(FilmListVo film) {
        comingFilms = film.getFilmList();
    }

    @Override
    public void showNoFilmData(Throwable throwable, boolean first) {
        // Empties the list, then shows the error's message in the empty view; throwable must not
        // be null.
        filmAdapter.setFilms(null);
        refreshView();
        emptyText.setText(throwable.getMessage());
    }

    /**
     * This call and the ones below it have no part in this tab, so they do nothing.
     */
    @Override
    public void showBannerList() {
    }

    @Override
    public void switchToGalleryMode() {
    }

    @Override
    public void switchToListMode() {
    }

    @Override
    public void showHotFilmGallery() {
    }

    @Override
    public void showCommingFilmGallery() {
    }

    @Override
    public void showNoFilmGalleryData() {
    }

    @Override
    public void showNoBannerData() {
    }

    @Override
    public void setBannerListData(List<BannerVo> bannerVos) {
    }

    @Override
    public void refreshFilmTotalNum(FilmListVo film) {
    }
}
