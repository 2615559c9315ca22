/*
 * Stand-in for the log switch of the outside request library, which no registry serves.
 */
package com.alipics.movie.shawshank.utils;

import android.util.Log;

public class ShawshankLog {
    private static volatile boolean on = false;

    public static void switchLog(boolean enable) {
        on = enable;
    }

    public static void d(String tag, String msg) {
        if (on) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
