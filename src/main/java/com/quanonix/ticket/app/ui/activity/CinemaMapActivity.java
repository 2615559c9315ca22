package com.quanonix.ticket.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.common.base.TicketBaseActivity;

/**
 * A cinema's place. No map SDK is part of the app: it shows the name, address and coordinates it
 * holds, from the "cinemaName", "address", "longitude" and "latitude" extras.
 */
public class CinemaMapActivity extends TicketBaseActivity {
    @Bind(R.id.btn_header_left)
    TextView btnHeaderLeft;
    @Bind(R.id.tv_header_name)
    TextView tvHeaderName;
    @Bind(R.id.cm_cinema_name)
    TextView tvCinemaName;
    @Bind(R.id.cm_address)
    TextView tvAddress;
    @Bind(R.id.cm_coordinates)
    TextView tvCoordinates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_map);
        ButterKnife.bind(this);
        tvHeaderName.setText(R.string.cinema_map_title);
        tvCinemaName.setText(getIntent().getStringExtra("cinemaName"));
        tvAddress.setText(getIntent().getStringExtra("address"));
        tvCoordinates.setText(getString(R.string.cinema_map_coordinates, getIntent().getStringExtra("longitude"), getIntent().getStringExtra("latitude")));
    }

    @OnClick(R.id.btn_header_left)
    void onClickBackBtn() {
        finish();
    }
}
