/*
 * Wraps the app's default SharedPreferences in static helpers, so callers never hold a context or
 * an editor. init stores the context and creates the shared instance. Every getter and put goes
 * through getDefaultSharedPreferences, and each put commits with apply.
 */
package com.torvitec.ovassistant.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class SharedPreferencesProvider {

    private static SharedPreferences sharedPreferences;
    private static Context appContext;

    /**
     * Call this before any other method, because the lazy lookup below reads appContext.
     */
    public static void init(Context context) {
        appContext = context;
        getDefaultSharedPreferences();
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads from both creating it.
     */
    public static SharedPreferences getDefaultSharedPreferences() {
        if (sharedPreferences == null) {
            synchronized (SharedPreferencesProvider.class) {
                if (sharedPreferences == null) {
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
                }
            }
        }
        return sharedPreferences;
    }

    public static String getString(String key, @Nullable String defaultValue) {
        return getDefaultSharedPreferences().getString(key, defaultValue);
    }

    /**
     * Both arguments are string resource ids. The key and the default value are each resolved
     * through appContext before the lookup.
     */
    public static String getString(int key, @Nullable int defaultKey) {
        return getDefaultSharedPreferences().getString(appContext.getString(key), appContext.getString(defaultKey));
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getDefaultSharedPreferences().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getDefaultSharedPreferences().getInt(key, defaultValue);
    }

    public static void put(String key, String value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    /**
     * All entries go through one editor and are applied once. String.valueOf turns a null key or
     * value into the text "null".
     */
    public static void put(Map<String, String> params) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        for (Map.Entry<String, String> param : params.entrySet())
            editor.putString(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
        editor.apply();
    }

    public static void put(String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void put(String key, int value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.remove(key);
        editor.apply();
    }
}
