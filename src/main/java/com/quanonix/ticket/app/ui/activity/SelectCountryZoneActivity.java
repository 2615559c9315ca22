/*
 * Lists the country_zones string array in the shared option layout. The tapped entry goes back to
 * the caller as the ChooseCountryZone extra with RESULT_OK. The header's back button leaves
 * through onBackPressed, so no result is set.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.adapter.SelectOptionAdapter;
import com.quanonix.ticket.common.base.TicketBaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Picks a phone country or region code. The result "ChooseCountryZone" is "+code Name", e.g.
 * "+86 China"; the caller keeps the part before the space.
 */
public class SelectCountryZoneActivity extends TicketBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private List<String> zones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);
        ((TextView) findViewById(R.id.tv_header_name)).setText(R.string.select_country_zone);
        findViewById(R.id.btn_header_back).setOnClickListener(this);
        // The list keeps the array's order, so a tapped position indexes straight into zones.
        zones = Arrays.asList(getResources().getStringArray(R.array.country_zones));
        ListView options = (ListView) findViewById(R.id.listview_options);
        options.setAdapter(new SelectOptionAdapter(this, zones, -1));
        options.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("ChooseCountryZone", zones.get(position));
        setResult(Activity.RESULT_OK, intent);
        // finish follows setResult at once, so the caller gets the chosen entry as soon as this
        // screen closes.
        finish();
    }

    /** The header's back button. */
    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
