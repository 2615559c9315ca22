package com.quanonix.ticket.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Drawables kept in memory for the app's life, so lists build a shared placeholder once.
 */
public class DrawableCache {
    private static final DrawableCache INSTANCE = new DrawableCache();
    private final Map<String, Drawable> drawables = new HashMap<String, Drawable>();

    public static DrawableCache getInstance(Context context) {
        return INSTANCE;
    }

    private DrawableCache() {}

    /**
     * The drawable put under the key, or null.
     */
    public synchronized Drawable get(String key) {
        return drawables.get(key);
    }

    public synchronized void put(String key, Drawable drawable) {
        drawables.put(key, drawable);
    }
}
