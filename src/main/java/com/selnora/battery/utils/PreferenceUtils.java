/*
 * Reads and writes string and boolean settings in one private preferences file. Every call goes
 * through getPreferences, which uses the application context, so callers may pass any context and
 * still reach the same file. Writes use apply(), which updates the shared in-memory copy at once
 * and saves to disk in the background, so a read right after a put sees the new value.
 */
package com.selnora.battery.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one preferences file whatever context is given.
 */
public class PreferenceUtils {
    private static final String FILE_NAME = "battery_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
