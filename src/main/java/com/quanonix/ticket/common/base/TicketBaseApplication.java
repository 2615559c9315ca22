/*
 * Application base that requires init to have stored the instance and AppConfig before onCreate
 * runs. It then sets up the SDKs only in the process whose name matches the package name. initSdks
 * configures logging, the Mcop client and Shawshank from the config, then starts AppInitializer,
 * SdkManager and StartupTask. Activities call initSdks themselves when the flag is still false.
 */
package com.quanonix.ticket.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.alipics.mcopsdk.mcop.intf.Mcop;
import com.alipics.movie.shawshank.utils.ShawshankLog;
import com.quanonix.ticket.common.log.Logger;
import com.quanonix.ticket.common.init.AppInitializer;
import com.quanonix.ticket.common.sdk.SdkManager;
import com.quanonix.ticket.common.util.AppInfoUtil;
import com.quanonix.ticket.common.util.StartupTask;
import com.quanonix.ticket.common.util.ProcessUtil;
import com.quanonix.ticket.common.shawshank.ShawshankInitializer;

public class TicketBaseApplication extends Application {
    private static final String TAG = TicketBaseApplication.class.getSimpleName();
    private static TicketBaseApplication instance;
    private static AppConfig config;
    private boolean initialized = false;

    public boolean isInitialized() {
        return initialized;
    }

    public static TicketBaseApplication getInstance() {
        return instance;
    }

    protected void init(TicketBaseApplication context, AppConfig appConfig) {
        instance = context;
        config = appConfig;
    }

    @Override
    public void onCreate() {
        // Subclasses must call init before their super.onCreate call. Otherwise this throws before
        // Application.onCreate runs.
        if (instance == null || config == null) {
            throw new IllegalStateException("wrong state: sInstance: " + instance + " sConfig: " + config);
        } else {
            super.onCreate();
            try {
                String procName = getCurrentProcessName(this);
                // Secondary processes of the app, whose names differ from the package name, skip
                // SDK setup here.
                if (ProcessUtil.isSameProcess(getPackageName(), procName)) {
                    initSdks();
                }
            } catch (Exception e) {
            }
        }
    }

    public void initSdks() {
        // The flag is set first, so TicketBaseActivity does not call this again even if a later
        // step throws.
        initialized = true;
        // Logger is initialised before the config is logged through it.
        Logger.init();
        Logger.log(TAG, " sConfig:" + config);
        // MCOP
        Mcop mcopMgr = Mcop.instance(instance, config.channelCode);
        mcopMgr.setOuterBaseUrl(config.apiUrl);
        mcopMgr.setAppVersion(AppInfoUtil.getVersionName());
        mcopMgr.setSecurityAppKey(config.securityAppKey);
        ShawshankInitializer.getInstance().init(this, config.channelCode);
        // 打开/关闭 shawshank 日志
        ShawshankLog.switchLog(false);

        // AppInitializer is given the application before it is started.
        AppInitializer.getInstance().init(instance);
        AppInitializer.getInstance().start();

        SdkManager.getInstance().init(instance);
        StartupTask.getInstance().start();
    }


    /**
     * Finds this process's name by matching its pid against the running app processes.
     */
    private String getCurrentProcessName(Context pContext) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // Returns null when no running process has this pid.
        return null;
    }
}
