/*
 * Shows a list of photo URLs as a grid and opens the full-screen pager on a tap. The list comes
 * from the "photoList" extra; the "skipSource" extra only chooses the title. The grid adapter and
 * the tap handler share the same list. A tap hands that whole list and the tapped index to
 * FilmStillsPagerActivity.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.adapter.FilmStillsGridAdapter;
import com.quanonix.ticket.common.base.TicketBaseActivity;

import java.util.ArrayList;

/**
 * Photos in a three-column grid: a film's stills, or a cinema's photos when "skipSource" names the
 * cinema detail. A tap shows them full screen from that photo. The photos come as "photoList".
 */
public class FilmStillsActivity extends TicketBaseActivity {
    /**
     * Never null after onCreate, so the adapter and the tap handler can use it without checks.
     */
    private ArrayList<String> photoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_stills);
        photoList = getIntent().getStringArrayListExtra("photoList");
        // A missing extra becomes an empty list, which gives an empty grid rather than a crash in
        // the adapter.
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        // Only an exact match with CinemaDetailActivity's class name picks the cinema title; any
        // other or absent value gives the film stills title.
        boolean cinemaPhotos = CinemaDetailActivity.class.getName().equals(getIntent().getStringExtra("skipSource"));
        ((TextView) findViewById(R.id.tv_header_name)).setText(cinemaPhotos ? R.string.cinema_photos_title : R.string.film_stills_title);
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this screen and sets no result.
                finish();
            }
        });
        GridView grid = (GridView) findViewById(R.id.fs_still_grid);
        grid.setAdapter(new FilmStillsGridAdapter(this, photoList));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FilmStillsActivity.this, FilmStillsPagerActivity.class);
                // The whole list is passed, so the pager can swipe past the tapped photo; the grid
                // index equals the list index because the adapter was built on this same list.
                intent.putStringArrayListExtra("photoList", photoList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }
}
