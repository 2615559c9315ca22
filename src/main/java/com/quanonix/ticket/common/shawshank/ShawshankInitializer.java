package com.quanonix.ticket.common.shawshank;

import android.app.Application;

/**
 * Sets up the request runtime once per process.
 */
public class ShawshankInitializer {
    private static final ShawshankInitializer INSTANCE = new ShawshankInitializer();
    private Application application;
    private String channel;

    public static ShawshankInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, String channel) {
        this.application = application;
        this.channel = channel;
    }
}
