/*
 * A lazily created singleton over the private preferences file "app_settings". A missing key reads
 * as a fixed default: "" for strings, 0 for ints, false for booleans.
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.RuntimeData;

/**
 * The app's settings, kept in its shared preferences.
 */
public class PreferenceCache {
    private static PreferenceCache instance;

    public static synchronized PreferenceCache getInstance() {
        if (instance == null) {
            instance = new PreferenceCache();
        }
        return instance;
    }

    /**
     * The file is looked up on each call from the context RuntimeData gives, so that context must
     * exist before the first read or write.
     */
    private SharedPreferences preferences() {
        return RuntimeData.getInstance().getContext()
                .getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    /**
     * apply writes to disk in the background, while the next read already sees the new value.
     */
    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
