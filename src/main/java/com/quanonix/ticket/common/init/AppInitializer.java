package com.quanonix.ticket.common.init;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's push hook. No push service is reached: it keeps the registration state and the aliases
 * bound per type, as the callers hand them over.
 */
public class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();
    private Application application;
    private boolean started = false;
    private boolean registered = false;
    private final Map<String, Set<String>> aliases = new HashMap<>();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void start() {
        started = application != null;
    }

    /**
     * Called as each screen is created: a started app that is not registered yet registers.
     */
    public void refresh() {
        if (started && !registered) {
            register();
        }
    }

    public void register() {
        registered = true;
    }

    public synchronized void bindAlias(String alias, String type) {
        Set<String> bound = aliases.get(type);
        if (bound == null) {
            bound = new HashSet<>();
            aliases.put(type, bound);
        }
        bound.add(alias);
    }

    public synchronized void unbindAlias(String alias, String type) {
        Set<String> bound = aliases.get(type);
        if (bound != null) {
            bound.remove(alias);
        }
    }
}
