package com.quanonix.ticket.common.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.quanonix.ticket.common.tracker.ActivityTracker;
import com.quanonix.ticket.common.init.AppInitializer;

/**
 * Base screen that makes sure the SDKs are set up before any screen code runs, then refreshes
 * AppInitializer on every creation. It reports each resume and pause to ActivityTracker after the
 * superclass call.
 */
public class TicketBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSdks runs here only if the application has not already run it, for example when the
        // process check in its onCreate skipped it.
        if (!TicketBaseApplication.getInstance().isInitialized()) {
            TicketBaseApplication.getInstance().initSdks();
        }
        AppInitializer.getInstance().refresh();
    }

    /**
     * The screen's own toolbar, which holds its header, takes the place of the window's action bar.
     */
    protected void initToolbar(Toolbar toolbar) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Zero insets let the toolbar's content start at its edges.
        toolbar.setContentInsetsAbsolute(0, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        ActivityTracker.getInstance().onActivityResumed(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        ActivityTracker.getInstance().onActivityPaused(this);
    }


}
