package com.quanonix.ticket.common.state;

import com.quanonix.ticket.common.util.AppInfoUtil;

/**
 * The state of the running app, refreshed as the main page checks the version.
 */
public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private String versionName = "";

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    private AppStateManager() {}

    /**
     * Reads the installed version again.
     */
    public void refresh() {
        versionName = AppInfoUtil.getVersionName();
    }
}
