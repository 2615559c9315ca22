/*
 * Lets the user pick a city for a card login. It asks CinemaService for the cities, tagging the
 * request with this activity's hashCode so that onDestroy can cancel it. The results are handled
 * by CardLoginSelectCityCitiesCallback, and typing in the search box is handled by
 * CardLoginSelectCitySearchWatcher. Picking a city from the list or from the location row ends in
 * selectCity, which stores the city's code in PreferenceStore and returns its name as the result.
 * If the load fails, showError swaps the lists for a retry panel whose button calls loadCities
 * again.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.CitiesVo;
import com.quanonix.ticket.app.presenter.vModel.CityVo;
import com.quanonix.ticket.app.ui.adapter.SearchCityListAdapter;
import com.quanonix.ticket.biz.remote.CinemaServiceImpl;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.common.base.LceBaseActivity;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The city of a member-card login: the server's cities with a search. The chosen city's code is
 * stored for the cinema list (LoginCinemaChooseActivity), and its name is the result.
 */
public class CardLoginSelectCityActivity extends LceBaseActivity {
    /** The result's extra: the chosen city's name. */
    static final String RESULT_CITY = "ChooseCity";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.search_hint)
    View searchHint;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.select_city_lv)
    ListView selectCityLv;
    @Bind(R.id.search_city_lv)
    ListView searchCityLv;
    @Bind(R.id.ifr_refresh_layout)
    View ifrRefreshLayout;
    @Bind(R.id.ifr_error_message)
    TextView ifrErrorMessage;
    @Bind(R.id.ifr_refresh_bt)
    View ifrRefreshBt;

    /**
     * The three texts are read from string resources once, in onCreate.
     */
    String loadingMessage;
    String loadFailMessage;
    String noResultMessage;
    CitiesVo citiesVo;
    /**
     * The full list shown by refreshCityList. A new list can be put in its place, since
     * refreshCityList hands it to the adapter on every call.
     */
    List<CityVo> cityList = new ArrayList<>();
    /**
     * Kept apart from cityList so that a search never changes the full list.
     */
    List<CityVo> searchResultList = new ArrayList<>();
    SearchCityListAdapter searchCityAdapter;
    private SearchCityListAdapter cityAdapter;
    private CinemaService cinemaService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_login_select_city);
        ButterKnife.bind(this);
        initToolbar(toolbar);
        loadingMessage = getString(R.string.card_login_city_loading);
        loadFailMessage = getString(R.string.card_login_city_load_fail);
        noResultMessage = getString(R.string.card_login_city_no_result);
        // the city the app is set to stands for the user's place
        String located = PreferenceStore.getInstance(this).getString("selectCityName ");
        // When the app has no city name stored, the row shows a placeholder text. Tapping the row
        // then does nothing, because onClickLocationBtn needs a stored code.
        tvLocation.setText(CommonUtils.getInstance().isEmpty(located) ? getString(R.string.card_login_city_no_location) : located);
        editSearch.addTextChangedListener(new CardLoginSelectCitySearchWatcher(this));
        selectCityLv.setOnItemClickListener(new CardLoginSelectCityItemClick(this));
        // The service instance is kept in a field because onDestroy must use the same instance to
        // cancel the request.
        cinemaService = (CinemaService) ShawshankServiceManager.getSafeShawshankService(CinemaService.class.getName(), CinemaServiceImpl.class.getName());
        loadCities();
    }

    private void loadCities() {
        // hashCode() tags the request so that it matches the cancel call in onDestroy.
        cinemaService.getCities(hashCode(), new CardLoginSelectCityCitiesCallback(this));
    }

    /** Shows the full city list. */
    void refreshCityList() {
        ifrRefreshLayout.setVisibility(View.GONE);
        searchCityLv.setVisibility(View.GONE);
        selectCityLv.setVisibility(View.VISIBLE);
        // The adapter is made on the first call and only updated after that, so the ListView keeps
        // one adapter across reloads.
        if (cityAdapter == null) {
            cityAdapter = new SearchCityListAdapter(this, cityList);
            selectCityLv.setAdapter(cityAdapter);
        } else {
            cityAdapter.setCities(cityList);
        }
    }

    /**
     * pullToRefresh is not used here. The error panel shows the throwable's own message, which may
     * be null.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        selectCityLv.setVisibility(View.GONE);
        searchCityLv.setVisibility(View.GONE);
        ifrRefreshLayout.setVisibility(View.VISIBLE);
        ifrErrorMessage.setText(e.getMessage());
        ifrRefreshBt.setVisibility(View.VISIBLE);
    }

    /** The cities whose name or code holds the query. */
    List<CityVo> searchCities(CharSequence query, List<CityVo> cities) {
        // The query is trimmed and lower-cased in Locale.ROOT, so " Bei " becomes "bei" and
        // matches the name "Beijing". An empty query is contained in every string, so it matches
        // every city that has a name or an id.
        String text = query.toString().trim().toLowerCase(Locale.ROOT);
        List<CityVo> found = new ArrayList<>();
        for (CityVo city : cities) {
            // && binds tighter than ||, so a city matches when its name contains the text or its
            // id does. A null name or id only skips that one test. The id is not lower-cased, so
            // its match depends on case.
            if (city.getName() != null && city.getName().toLowerCase(Locale.ROOT).contains(text)
                    || city.getId() != null && city.getId().contains(text)) {
                found.add(city);
            }
        }
        return found;
    }

    void selectCity(String name, String id) {
        // The code is stored under "cardLoginSelectCityCode" for the cinema picker to read. Only
        // the name goes back in the result.
        PreferenceStore.getInstance(this).putString("cardLoginSelectCityCode", id);
        Intent intent = new Intent();
        intent.putExtra(RESULT_CITY, name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    void onClickBackBtn() {
        onBackPressed();
    }

    void onClickLocationBtn() {
        // The app's own stored city code and name are reused, so choosing the current place needs
        // no lookup in cityList.
        String code = PreferenceStore.getInstance(this).getString("selectCityCode");
        if (!CommonUtils.getInstance().isEmpty(code)) {
            selectCity(PreferenceStore.getInstance(this).getString("selectCityName "), code);
        }
    }

    void onClickRefreshBtn() {
        // Retries the request with the same tag, so the cancel in onDestroy still covers it.
        loadCities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight, so its callback does not reach views that are
        // already gone.
        cinemaService.cancel(hashCode());
    }
}
