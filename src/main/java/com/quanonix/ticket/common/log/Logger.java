package com.quanonix.ticket.common.log;

import android.util.Log;

/**
 * Debug log of the app. Lines are written once init has run.
 */
public class Logger {
    private static boolean enabled = false;

    public static void init() {
        enabled = true;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
