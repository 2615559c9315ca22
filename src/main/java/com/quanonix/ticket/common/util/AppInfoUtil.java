package com.quanonix.ticket.common.util;

import android.content.pm.PackageManager;

import com.quanonix.ticket.common.base.TicketBaseApplication;

public class AppInfoUtil {

    /**
     * The versionName of the manifest, or "" when the package can't be read.
     */
    public static String getVersionName() {
        TicketBaseApplication app = TicketBaseApplication.getInstance();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
