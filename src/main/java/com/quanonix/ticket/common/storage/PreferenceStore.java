package com.quanonix.ticket.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, all in one preferences file.
 */
public class PreferenceStore {
    private static final String FILE_NAME = "ticket_preferences";
    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    /**
     * The value stored under the key, "" when there is none.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
