/*
 * Lets the user pick a cinema for card login from a list loaded through CinemaService. onCreate
 * looks up the service, sets the title and sends the list request built from stored city and
 * location values. handleCinemas keeps the returned CinemaMo list and a name list in the same
 * order, which feeds the adapter. A tap maps the row's name back to its cinemaLinkId, saves that
 * id in PreferenceStore and returns the name as the activity result.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.adapter.SelectOptionAdapter;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.biz.requestMo.CinemaListRequest;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.biz.remote.CinemaServiceImpl;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoginCinemaChooseActivity extends TicketBaseActivity {
    static String TAG = LoginCinemaChooseActivity.class.getSimpleName();
    private SelectOptionAdapter adapter;
    private CinemaService cinemaService;
    private String cinemaLinkId = null;
    private List<CinemaMo> cinemas = new ArrayList();
    private List<String> cinemaNames = new ArrayList();
    @Bind(R.id.btn_header_back) IconfontTextView btnHeaderBack;
    @Bind(R.id.listview_options) ListView listviewOptions;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.tv_header_name) TextView tvHeaderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);
        ButterKnife.bind(this);
        // The service is looked up by its interface name, with the implementation class name
        // passed alongside.
        this.cinemaService = (CinemaService) ShawshankServiceManager.getSafeShawshankService(CinemaService.class.getName(), CinemaServiceImpl.class.getName());
        initHeader();
        initData();
    }

    private void initData() {
        // City code, longitude and latitude are read from PreferenceStore under the cardLogin
        // keys; this screen reads them but never writes them.
        CinemaListRequest request = new CinemaListRequest(PreferenceStore.getInstance(this).getString("cardLoginSelectCityCode"), PreferenceStore.getInstance(this).getString("cardLoginLongitude"), PreferenceStore.getInstance(this).getString("cardLoginLatitude"));
        // hashCode() tags the request; onDestroy passes the same value to cancel.
        this.cinemaService.getCinemaList(hashCode(), request, new LoginCinemaListListener(this));
    }

    /**
     * A null list changes nothing and shows no options. Names are appended in the list's order, so
     * a row position indexes cinemaNames.
     */
    void handleCinemas(List<CinemaMo> cinemaList) {
        if (cinemaList != null) {
            this.cinemas = cinemaList;
            for (CinemaMo cinemaMo : cinemaList) {
                this.cinemaNames.add(cinemaMo.cinemaName);
            }
            showOptions();
        }
    }

    private void initHeader() {
        this.tvHeaderName.setText(getString(R.string.select_cinema));
    }

    private void showOptions() {
        // With no names, no adapter is set and the list stays empty.
        if (!CommonUtils.getInstance().isEmpty(this.cinemaNames)) {
            this.adapter = new SelectOptionAdapter(this, this.cinemaNames, -1);
            this.listviewOptions.setAdapter(this.adapter);
        }
    }

    @OnClick({R.id.btn_header_back})
    public void onHeaderBackClick() {
        onBackPressed();
    }

    @OnItemClick({R.id.listview_options})
    public void onOptionItemSelected(AdapterView<?> adapterView, View convertView, int position, long id) {
        // Marks the tapped row before the screen closes.
        convertView.findViewById(R.id.tv_select).setVisibility(View.VISIBLE);
        String cinemaName = this.cinemaNames.get(position);
        // The match is by name, not position; with duplicate names, the first CinemaMo in the list
        // wins.
        Iterator<CinemaMo> iterator = this.cinemas.iterator();
        while (iterator.hasNext()) {
            CinemaMo cinemaMo = iterator.next();
            if (cinemaMo.cinemaName.equals(cinemaName)) {
                this.cinemaLinkId = cinemaMo.cinemaLinkId;
                break;
            }
        }
        // The link id travels through PreferenceStore under "cinemaLinkId", while only the name
        // goes back in the result intent under "ChooseCinema".
        PreferenceStore.getInstance(this).putString("cinemaLinkId", this.cinemaLinkId);
        Intent intent = new Intent();
        intent.putExtra("ChooseCinema", cinemaName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same hashCode() tag as the getCinemaList call in initData.
        this.cinemaService.cancel(hashCode());
    }
}
