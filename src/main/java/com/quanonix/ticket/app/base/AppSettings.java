package com.quanonix.ticket.app.base;

import android.content.Context;

/**
 * Fixed settings of the app.
 */
public class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();
    /**
     * "Y" shows the guide pages on a first start, before a city is chosen; "N" goes straight to the city.
     */
    public String showGuide = "Y";
    /**
     * The number of guide pages, layouts guide_page_1 to guide_page_N; at least 1.
     */
    public int guidePageCount = 3;

    public static AppSettings getInstance(Context context) {
        return INSTANCE;
    }

    private AppSettings() {}
}
