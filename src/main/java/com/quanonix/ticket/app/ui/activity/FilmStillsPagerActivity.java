/*
 * Pages through the photo list full screen and keeps a "n of total" line in step with the page.
 * The list and start index come from the intent, and a missing list becomes empty. The pager's
 * page-change listener and the initial setup both update the line through showIndicator.
 */
package com.quanonix.ticket.app.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.adapter.FilmStillsPagerAdapter;
import com.quanonix.ticket.common.base.TicketBaseActivity;

import java.util.ArrayList;

/**
 * Photos full screen, one a page, from "photoList" starting at "position"; the line below tells
 * which one of how many is shown.
 */
public class FilmStillsPagerActivity extends TicketBaseActivity {
    private ArrayList<String> photoList;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_stills_pager);
        photoList = getIntent().getStringArrayListExtra("photoList");
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        tvIndicator = (TextView) findViewById(R.id.fsp_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.fsp_pager);
        pager.setAdapter(new FilmStillsPagerAdapter(this, photoList));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Defaults to the first photo when no index was passed.
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        // Reads back the pager's own current item rather than the requested index, and sets the
        // line directly instead of waiting for a page-change event.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Shows one-based position and total, e.g. page index 2 of 5 photos gives 3 and 5.
        tvIndicator.setText(getString(R.string.film_stills_position, position + 1, photoList.size()));
    }
}
