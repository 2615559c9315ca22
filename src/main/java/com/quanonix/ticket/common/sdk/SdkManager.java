package com.quanonix.ticket.common.sdk;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.quanonix.ticket.R;
import com.quanonix.ticket.common.util.AppInfoUtil;

/**
 * Sets up the app's SDKs and answers the update check. No update service is reached: the installed
 * version is the newest one the app knows of.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private Application application;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * A check the user started tells that the installed version is the newest; a silent one says nothing.
     */
    public void checkUpdate(Activity activity, boolean userTriggered) {
        if (userTriggered && activity != null) {
            Toast.makeText(activity, activity.getString(R.string.update_latest, AppInfoUtil.getVersionName()),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
