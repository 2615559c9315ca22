package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.CityVo;
import com.quanonix.ticket.app.ui.adapter.SearchCityListAdapter;
import com.quanonix.ticket.biz.remote.CinemaServiceImpl;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's city choice: the server's cities, narrowed by the search text. The chosen city is stored under
 * "selectCityName " (with its trailing space) and "selectCityCode". On first use (skipSource "firstUse") the
 * app goes on home; otherwise the screen returns RESULT_OK and its caller re-reads the stored city.
 */
public class SelectCityActivity extends TicketBaseActivity
        implements AdapterView.OnItemClickListener, TextWatcher, View.OnClickListener {

    ListView cityListView;
    EditText searchEdit;
    TextView emptyText;
    SearchCityListAdapter cityAdapter;
    /** All cities of the server; null until they came. */
    List<CityVo> cityList;
    /** The rows shown, in the list's order. */
    List<CityVo> shownList = new ArrayList<>();
    private CinemaService cinemaService;
    private String skipSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        skipSource = getIntent().getStringExtra("skipSource");
        findViewById(R.id.ihb_bt_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.ihb_tv_name)).setText(R.string.select_city_title);
        emptyText = (TextView) findViewById(R.id.tv_city_empty);
        searchEdit = (EditText) findViewById(R.id.edit_search_city);
        searchEdit.addTextChangedListener(this);
        cityAdapter = new SearchCityListAdapter(this, shownList);
        cityListView = (ListView) findViewById(R.id.lv_city);
        cityListView.setAdapter(cityAdapter);
        cityListView.setEmptyView(emptyText);
        cityListView.setOnItemClickListener(this);
        cinemaService = (CinemaService) ShawshankServiceManager.getSafeShawshankService(CinemaService.class.getName(), CinemaServiceImpl.class.getName());
        cinemaService.getCities(hashCode(), new SelectCityCitiesCallback(this));
    }

    /** Shows the cities whose name contains the search text (all of them for an empty one). */
    void showCities() {
        String query = searchEdit.getText().toString().trim().toLowerCase();
        shownList = new ArrayList<>();
        for (CityVo city : cityList) {
            if (city.getCityName().toLowerCase().contains(query)) {
                shownList.add(city);
            }
        }
        emptyText.setText(R.string.select_city_no_result);
        cityAdapter.setCities(shownList);
    }

    void selectCity(CityVo city) {
        PreferenceStore.getInstance(this).putString("selectCityName ", city.getCityName());
        PreferenceStore.getInstance(this).putString("selectCityCode", city.getCityCode());
        if ("firstUse".equals(skipSource)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectCity(shownList.get(position));
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (cityList != null) {
            showCities();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cinemaService.cancel(hashCode());
    }
}
