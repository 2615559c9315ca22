/*
 * Forwards each screen's resume and pause to Umeng's MobclickAgent through one shared instance, so
 * the agent sees when each page visit starts and ends.
 */
package com.quanonix.ticket.common.tracker;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Page tracking through Umeng analytics.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void onActivityResumed(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public void onActivityPaused(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
