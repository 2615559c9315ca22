package com.quanonix.ticket.common.util;

import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.log.Logger;

import java.io.File;

/**
 * The last step of the app's start: work that can wait runs once on a background thread.
 * It removes the files left in the cache folder by an earlier run.
 */
public class StartupTask {
    private static final StartupTask INSTANCE = new StartupTask();
    private boolean started = false;

    public static StartupTask getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        final File cacheDir = TicketBaseApplication.getInstance().getCacheDir();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File[] files = cacheDir == null ? null : cacheDir.listFiles();
                int removed = 0;
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile() && file.delete()) {
                            removed++;
                        }
                    }
                }
                Logger.log("StartupTask", "cache files removed: " + removed);
            }
        }, "startup-task").start();
    }
}
